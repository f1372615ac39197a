package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.TracksRequest;

/**
 * Carries TracksRequest; TracksViewModelFactoryProvider and TrackListViewModelFactoryProvider
 * instantiate it for the argument of the factory each builds, MainViewModelFactoryProvider and
 * TracksAlbumsArtistsPlaylistsViewModelFactoryProvider for their first constructor argument.
 */
public final class TracksRequestTypeRef extends TypeReference<TracksRequest> {
}
