package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.PlaylistEditViewModel;

/**
 * Carries PlaylistEditViewModel; SessionMapper instantiates it for its second constructor
 * argument, ResultMapper for its first.
 */
public final class PlaylistEditViewModelTypeRef extends TypeReference<PlaylistEditViewModel> {
}
