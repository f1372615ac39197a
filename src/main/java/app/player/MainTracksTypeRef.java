package app.player;

import org.kodein.di.TypeReference;

import app.api.viewmodel.TracksRequest;

/**
 * Carries TracksRequest; PlayerStateMapper instantiates it for its first constructor argument.
 */
public final class MainTracksTypeRef extends TypeReference<TracksRequest> {
}
