package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.PlaylistEditViewModel;

/**
 * Carries PlaylistEditViewModel; ResultMapper instantiates it for its first constructor argument.
 */
public final class LibraryTypeRef extends TypeReference<PlaylistEditViewModel> {
}
