package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.UserLikesViewModelFactory;

/**
 * Carries the type argument UserLikesViewModelFactory through its declared generic superclass.
 */
public final class UserLikesViewModelFactoryTypeRef extends TypeReference<UserLikesViewModelFactory> {
}
