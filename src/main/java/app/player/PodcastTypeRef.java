package app.player;

import app.api.viewmodel.PlaylistSearchRequest;

/**
 * Carries PlaylistSearchRequest; TrackMapper instantiates it for its fourth constructor argument.
 */
public final class PodcastTypeRef extends i.a.a.c0<PlaylistSearchRequest> {
}
