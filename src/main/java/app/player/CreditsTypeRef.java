package app.player;

import app.api.viewmodel.SectionGroupsRequest;

/**
 * Carries SectionGroupsRequest, the same type argument as CookieTypeRef.
 */
public final class CreditsTypeRef extends i.a.a.c0<SectionGroupsRequest> {
}
