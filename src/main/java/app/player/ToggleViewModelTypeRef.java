package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ToggleViewModel;

/**
 * Carries ToggleViewModel; UserLikesViewModelFactoryProvider instantiates it for its third
 * constructor argument.
 */
public final class ToggleViewModelTypeRef extends TypeReference<ToggleViewModel> {
}
