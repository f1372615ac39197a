/*
 * Subclassing TypeReference keeps EditPlaylistViewModelFactory readable as the generic superclass
 * argument.
 */
package app.player;

import org.kodein.di.TypeReference;
import app.library.factory.EditPlaylistViewModelFactory;

public final class EditPlaylistViewModelFactoryTypeRef extends TypeReference<EditPlaylistViewModelFactory> {
}
