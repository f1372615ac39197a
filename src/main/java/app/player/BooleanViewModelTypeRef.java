package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.BooleanViewModel;

/**
 * Carries BooleanViewModel; SessionMapper instantiates it for its first constructor argument,
 * PlayerStateMapper for its fourth.
 */
public final class BooleanViewModelTypeRef extends TypeReference<BooleanViewModel> {
}
