package app.player;

import app.api.viewmodel.ArtistSearchRequest;

/**
 * Carries ArtistSearchRequest; TrackMapper instantiates it for its second constructor argument.
 */
public final class ShuffleTypeRef extends i.a.a.c0<ArtistSearchRequest> {
}
