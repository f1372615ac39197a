package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ArtistSearchRequest;

/**
 * Carries ArtistSearchRequest, the same type argument as PlaylistTypeRef and ShuffleTypeRef.
 */
public final class ThemeTypeRef extends TypeReference<ArtistSearchRequest> {
}
