package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.TracksRequest;

/**
 * Carries TracksRequest; TrackMapper instantiates it for its first constructor argument.
 */
public final class StreamTypeRef extends TypeReference<TracksRequest> {
}
