package app.player;

import app.api.viewmodel.TracksRequest;

/**
 * Carries TracksRequest; TrackMapper instantiates it for its first constructor argument.
 */
public final class StreamTypeRef extends i.a.a.c0<TracksRequest> {
}
