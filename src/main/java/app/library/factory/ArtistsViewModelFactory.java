/*
 * Supplies the library ArtistsViewModel to ViewModelProvider, wrapping the artist page request
 * passed in once at construction.
 */
package app.library.factory;

import app.api.viewmodel.ArtistPageRequest;
import app.library.viewmodel.ArtistsViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

/**
 * Builds the library ArtistsViewModel. This is a different class from the api
 * ArtistsViewModel that UserFollowingArtistsViewModelFactory uses.
 */
public final class ArtistsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Public and mutable; create reads it on each call, so a reassignment affects only view models
     * built afterwards.
     */
    public ArtistPageRequest artistsSource;

    public ArtistsViewModelFactory(@NotNull ArtistPageRequest artistPageRequest) {
        Intrinsics.checkNotNullParameter(artistPageRequest, "getArtists");
        this.artistsSource = artistPageRequest;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        // Throws when ViewModelProvider passes a null class; the class is not otherwise consulted.
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new ArtistsViewModel(this.artistsSource);
    }
}
