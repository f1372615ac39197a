/*
 * Carries UserLikedTracksViewModelFactory; being a named subclass lets the type argument outlive
 * erasure.
 */
package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.UserLikedTracksViewModelFactory;

public final class UserLikedTracksViewModelFactoryTypeRef extends TypeReference<UserLikedTracksViewModelFactory> {
}
