package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.PlaylistSearchRequest;

/**
 * Carries PlaylistSearchRequest, the same type argument as PodcastTypeRef.
 */
public final class RegionTypeRef extends TypeReference<PlaylistSearchRequest> {
}
