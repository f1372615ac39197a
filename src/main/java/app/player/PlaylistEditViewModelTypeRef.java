package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.PlaylistEditViewModel;

/**
 * Carries PlaylistEditViewModel; UserLikesViewModelFactoryProvider instantiates it for its second
 * constructor argument, EditPlaylistViewModelFactoryProvider for its first.
 */
public final class PlaylistEditViewModelTypeRef extends TypeReference<PlaylistEditViewModel> {
}
