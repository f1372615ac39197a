package app.player;

import app.library.factory.TracksAlbumsArtistsPlaylistsViewModelFactory;

/**
 * Carries the type argument TracksAlbumsArtistsPlaylistsViewModelFactory through its declared
 * generic superclass.
 */
public final class ReportTypeRef extends i.a.a.c0<TracksAlbumsArtistsPlaylistsViewModelFactory> {
}
