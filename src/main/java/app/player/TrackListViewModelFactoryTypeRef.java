package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.TrackListViewModelFactory;

/**
 * Carries the type argument TrackListViewModelFactory through its declared generic superclass.
 */
public final class TrackListViewModelFactoryTypeRef extends TypeReference<TrackListViewModelFactory> {
}
