package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.TracksRequest;

/**
 * Carries TracksRequest; VolumeMapper and FavoriteMapper instantiate it for the argument of the
 * factory each builds, PlayerStateMapper and TrackMapper for their first constructor argument.
 */
public final class TracksRequestTypeRef extends TypeReference<TracksRequest> {
}
