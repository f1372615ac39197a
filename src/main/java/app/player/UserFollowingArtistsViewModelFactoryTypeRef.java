/*
 * Carries UserFollowingArtistsViewModelFactory; the declared superclass keeps the argument despite
 * type erasure.
 */
package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.UserFollowingArtistsViewModelFactory;

public final class UserFollowingArtistsViewModelFactoryTypeRef extends TypeReference<UserFollowingArtistsViewModelFactory> {
}
