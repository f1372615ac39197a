package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ArtistSearchRequest;

/**
 * Carries ArtistSearchRequest; MainViewModelFactoryProvider and
 * TracksAlbumsArtistsPlaylistsViewModelFactoryProvider instantiate it for their second constructor
 * argument.
 */
public final class ArtistSearchRequestTypeRef extends TypeReference<ArtistSearchRequest> {
}
