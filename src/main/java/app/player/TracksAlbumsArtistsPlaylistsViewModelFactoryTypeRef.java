/*
 * Carries TracksAlbumsArtistsPlaylistsViewModelFactory; as a concrete subclass, its generic
 * superclass keeps that argument despite erasure.
 */
package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.TracksAlbumsArtistsPlaylistsViewModelFactory;

public final class TracksAlbumsArtistsPlaylistsViewModelFactoryTypeRef extends TypeReference<TracksAlbumsArtistsPlaylistsViewModelFactory> {
}
