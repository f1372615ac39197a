package app.library.factory;

import app.api.viewmodel.ArtistPageRequest;
import app.library.main.ui.viewmodel.ArtistsViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Builds the ui.viewmodel ArtistsViewModel. This is a different class from the data.source
 * ArtistsViewModel that UserFollowingArtistsViewModelFactory uses.
 */
public final class ArtistsViewModelFactory extends y.d {
    public ArtistPageRequest artistsSource;

    public ArtistsViewModelFactory(@NotNull ArtistPageRequest artistPageRequest) {
        j.e(artistPageRequest, "getArtists");
        this.artistsSource = artistPageRequest;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new ArtistsViewModel(this.artistsSource);
    }
}
