/*
 * Captures CreatePlaylistViewModelFactory as a runtime-readable type by subclassing TypeReference.
 */
package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.CreatePlaylistViewModelFactory;

public final class CreatePlaylistViewModelFactoryTypeRef extends TypeReference<CreatePlaylistViewModelFactory> {
}
