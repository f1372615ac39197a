package app.library.viewmodel;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.ArtistSearchRequest;
import app.api.viewmodel.PlaylistSearchRequest;
import app.api.viewmodel.TracksRequest;
import app.library.model.ResultHolder;

/**
 * Holds four requests for the library screen, with one holder per result kind.
 */
public final class MusicLibraryViewModel extends m.q.x {
    public ArtistSearchRequest getAlbums;
    public ArtistPageRequest getArtists;
    public PlaylistSearchRequest getPlaylists;
    public TracksRequest getTracks;
    public m.q.p_2<ResultHolder> albumsLiveData;
    public m.q.p_2<ResultHolder> artistsLiveED;
    public m.q.p_2<ResultHolder> playlistsLiveData;
    public m.q.p_2<ResultHolder> tracksLiveData;

    public MusicLibraryViewModel(TracksRequest getTracks, ArtistSearchRequest getAlbums, ArtistPageRequest getArtists, PlaylistSearchRequest getPlaylists) {
        this.getTracks = getTracks;
        this.getAlbums = getAlbums;
        this.getArtists = getArtists;
        this.getPlaylists = getPlaylists;
        // Created empty. artistsLiveED is written by LibraryPlaylistsObserver and
        // playlistsLiveData by LibraryFeaturedObserver, so names and sources differ.
        this.tracksLiveData = new m.q.p_2<>();
        this.albumsLiveData = new m.q.p_2<>();
        this.artistsLiveED = new m.q.p_2<>();
        this.playlistsLiveData = new m.q.p_2<>();
    }
}
