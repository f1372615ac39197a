/*
 * Creates UserLikesViewModel instances from three sources given at construction. Every created
 * model shares the same like, playlist-edit and listen-track sources.
 */
package app.library.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.viewmodel.BooleanViewModel;
import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.ToggleViewModel;
import app.library.viewmodel.UserLikesViewModel;

/**
 * Builds UserLikesViewModel from its like, playlist-edit and listen sources.
 */
public final class UserLikesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * The three sources are final, so every model this factory creates gets the same instances.
     */
    public final BooleanViewModel userLikesSource;
    public final PlaylistEditViewModel editPlaylistSource;
    public final ToggleViewModel listenTrackSource;

    public UserLikesViewModelFactory(BooleanViewModel userLikesSource, PlaylistEditViewModel editPlaylistSource, ToggleViewModel listenTrackSource) {
        this.userLikesSource = userLikesSource;
        this.editPlaylistSource = editPlaylistSource;
        this.listenTrackSource = listenTrackSource;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Whatever class is requested, this builds a new UserLikesViewModel. The unchecked cast
        // moves any type mismatch to the caller.
        return (T) new UserLikesViewModel(userLikesSource, editPlaylistSource, listenTrackSource);
    }
}
