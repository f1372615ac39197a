package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.AlbumsRequest;

/**
 * Carries AlbumsRequest; MainViewModelFactoryProvider and
 * TracksAlbumsArtistsPlaylistsViewModelFactoryProvider instantiate it for their second constructor
 * argument.
 */
public final class AlbumsRequestTypeRef extends TypeReference<AlbumsRequest> {
}
