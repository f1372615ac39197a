package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.TracksViewModelFactory;

/**
 * Carries the type argument TracksViewModelFactory through its declared generic superclass.
 */
public final class TracksViewModelFactoryTypeRef extends TypeReference<TracksViewModelFactory> {
}
