/*
 * Collects four requests (tracks, albums, artists and playlists) with four matching LiveData
 * holders. LibraryTracksObserver, LibraryAlbumsObserver and LibraryPlaylistsObserver each write
 * the tracks, albums and playlists holders in turn, and only for non-null values.
 */
package app.library.viewmodel;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.AlbumsRequest;
import app.api.viewmodel.PlaylistSearchRequest;
import app.api.viewmodel.TracksRequest;
import app.library.model.ResultHolder;

public final class MusicLibraryViewModel extends androidx.lifecycle.ViewModel {
    public AlbumsRequest getAlbums;
    public ArtistPageRequest getArtists;
    public PlaylistSearchRequest getPlaylists;
    public TracksRequest getTracks;
    public androidx.lifecycle.MutableLiveData<ResultHolder> albumsLiveData;
    public androidx.lifecycle.MutableLiveData<ResultHolder> artistsLiveData;
    public androidx.lifecycle.MutableLiveData<ResultHolder> playlistsLiveData;
    public androidx.lifecycle.MutableLiveData<ResultHolder> tracksLiveData;

    /**
     * Parameter order (tracks, albums, artists, playlists) differs from the field declaration
     * order. Callers must therefore pass the arguments by this signature.
     */
    public MusicLibraryViewModel(TracksRequest getTracks, AlbumsRequest getAlbums, ArtistPageRequest getArtists, PlaylistSearchRequest getPlaylists) {
        this.getTracks = getTracks;
        this.getAlbums = getAlbums;
        this.getArtists = getArtists;
        this.getPlaylists = getPlaylists;
        // Created empty. artistsLiveData is written by LibraryArtistsObserver and
        // playlistsLiveData by LibraryPlaylistsObserver, so names and sources differ.
        this.tracksLiveData = new androidx.lifecycle.MutableLiveData<>();
        this.albumsLiveData = new androidx.lifecycle.MutableLiveData<>();
        // Each holder has no value until written, so getValue returns null before then. Nothing
        // here starts the requests or attaches the observers.
        this.artistsLiveData = new androidx.lifecycle.MutableLiveData<>();
        this.playlistsLiveData = new androidx.lifecycle.MutableLiveData<>();
    }
}
