package app.player;

import app.api.viewmodel.PlaylistSearchRequest;

/**
 * Carries PlaylistSearchRequest, the same type argument as PodcastTypeRef.
 */
public final class RegionTypeRef extends i.a.a.c0<PlaylistSearchRequest> {
}
