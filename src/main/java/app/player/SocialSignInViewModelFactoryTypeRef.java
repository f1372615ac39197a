/*
 * Records SocialSignInViewModelFactory as the TypeReference argument kept in its generic
 * superclass.
 */
package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.SocialSignInViewModelFactory;

public final class SocialSignInViewModelFactoryTypeRef extends TypeReference<SocialSignInViewModelFactory> {
}
