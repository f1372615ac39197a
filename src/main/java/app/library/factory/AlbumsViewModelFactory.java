package app.library.factory;

import app.api.viewmodel.ArtistSearchRequest;
import app.library.viewmodel.AlbumsViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Wraps one album request; every view model this factory builds shares that same instance.
 */
public final class AlbumsViewModelFactory extends y.d {
    public ArtistSearchRequest albumsSource;

    public AlbumsViewModelFactory(@NotNull ArtistSearchRequest artistSearchRequest) {
        j.e(artistSearchRequest, "getAlbums");
        this.albumsSource = artistSearchRequest;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new AlbumsViewModel(this.albumsSource);
    }
}
