package app.player;

import app.api.viewmodel.ArtistPageRequest;

/**
 * Carries ArtistPageRequest; TrackMapper instantiates it for its third constructor argument.
 */
public final class ProgressTypeRef extends i.a.a.c0<ArtistPageRequest> {
}
