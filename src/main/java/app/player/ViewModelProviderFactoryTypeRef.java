package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.ViewModelProviderFactory;

/**
 * Carries the type argument ViewModelProviderFactory through its declared generic superclass.
 */
public final class ViewModelProviderFactoryTypeRef extends TypeReference<ViewModelProviderFactory> {
}
