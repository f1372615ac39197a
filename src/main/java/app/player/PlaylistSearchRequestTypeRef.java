package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.PlaylistSearchRequest;

/**
 * Carries PlaylistSearchRequest; TracksAlbumsArtistsPlaylistsViewModelFactoryProvider instantiates
 * it for its fourth constructor argument.
 */
public final class PlaylistSearchRequestTypeRef extends TypeReference<PlaylistSearchRequest> {
}
