package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ArtistPageRequest;

/**
 * Carries ArtistPageRequest; MainViewModelFactoryProvider and
 * TracksAlbumsArtistsPlaylistsViewModelFactoryProvider instantiate it for their third constructor
 * argument.
 */
public final class ArtistPageRequestTypeRef extends TypeReference<ArtistPageRequest> {
}
