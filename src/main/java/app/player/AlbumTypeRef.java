package app.player;

import app.api.viewmodel.BooleanViewModel;

/**
 * Carries BooleanViewModel; SessionMapper instantiates it for its first constructor argument.
 */
public final class AlbumTypeRef extends i.a.a.c0<BooleanViewModel> {
}
