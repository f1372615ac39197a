package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.BooleanViewModel;

/**
 * Carries BooleanViewModel; UserLikesViewModelFactoryProvider instantiates it for its first
 * constructor argument, MainViewModelFactoryProvider for its fourth.
 */
public final class BooleanViewModelTypeRef extends TypeReference<BooleanViewModel> {
}
