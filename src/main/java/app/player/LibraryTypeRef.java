package app.player;

import app.api.viewmodel.PlaylistEditViewModel;

/**
 * Carries PlaylistEditViewModel; ResultMapper instantiates it for its first constructor argument.
 */
public final class LibraryTypeRef extends i.a.a.c0<PlaylistEditViewModel> {
}
