package app.player;

import app.api.viewmodel.SectionGroupsRequest;

/**
 * Carries SectionGroupsRequest; PlaylistMapper instantiates it for its third constructor argument.
 */
public final class CookieTypeRef extends i.a.a.c0<SectionGroupsRequest> {
}
