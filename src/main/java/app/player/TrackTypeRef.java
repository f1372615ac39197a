package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.BooleanViewModel;

/**
 * Carries BooleanViewModel; PlayerStateMapper instantiates it for its fourth constructor argument.
 */
public final class TrackTypeRef extends TypeReference<BooleanViewModel> {
}
