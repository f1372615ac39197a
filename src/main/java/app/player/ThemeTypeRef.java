package app.player;

import app.api.viewmodel.ArtistSearchRequest;

/**
 * Carries ArtistSearchRequest, the same type argument as PlaylistTypeRef and ShuffleTypeRef.
 */
public final class ThemeTypeRef extends i.a.a.c0<ArtistSearchRequest> {
}
