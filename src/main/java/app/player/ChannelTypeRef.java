package app.player;

import app.api.viewmodel.PlaylistsRequest;

/**
 * Carries the type argument PlaylistsRequest through its declared generic superclass.
 */
public final class ChannelTypeRef extends i.a.a.c0<PlaylistsRequest> {
}
