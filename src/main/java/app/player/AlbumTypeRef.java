package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.BooleanViewModel;

/**
 * Carries BooleanViewModel; SessionMapper instantiates it for its first constructor argument.
 */
public final class AlbumTypeRef extends TypeReference<BooleanViewModel> {
}
