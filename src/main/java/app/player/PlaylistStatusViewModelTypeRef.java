package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.PlaylistStatusViewModel;

/**
 * Carries PlaylistStatusViewModel; EditPlaylistViewModelFactoryProvider instantiates it for its
 * second constructor argument.
 */
public final class PlaylistStatusViewModelTypeRef extends TypeReference<PlaylistStatusViewModel> {
}
