/*
 * Captures SocialLoginViewModelFactory through the type argument of its declared generic
 * superclass.
 */
package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.SocialLoginViewModelFactory;

public final class SocialLoginViewModelFactoryTypeRef extends TypeReference<SocialLoginViewModelFactory> {
}
