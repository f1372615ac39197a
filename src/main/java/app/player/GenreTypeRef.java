package app.player;

import app.api.viewmodel.PlaylistEditViewModel;

/**
 * Carries PlaylistEditViewModel; SessionMapper instantiates it for its second constructor
 * argument.
 */
public final class GenreTypeRef extends i.a.a.c0<PlaylistEditViewModel> {
}
