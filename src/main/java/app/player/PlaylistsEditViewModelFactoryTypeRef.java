package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.PlaylistsEditViewModelFactory;

/**
 * Carries the type argument PlaylistsEditViewModelFactory through its declared generic superclass.
 */
public final class PlaylistsEditViewModelFactoryTypeRef extends TypeReference<PlaylistsEditViewModelFactory> {
}
