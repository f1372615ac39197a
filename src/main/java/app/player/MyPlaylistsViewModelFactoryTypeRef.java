package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.MyPlaylistsViewModelFactory;

/**
 * Carries the type argument MyPlaylistsViewModelFactory through its declared generic superclass.
 */
public final class MyPlaylistsViewModelFactoryTypeRef extends TypeReference<MyPlaylistsViewModelFactory> {
}
