package app.player;

import app.api.viewmodel.ToggleViewModel;

/**
 * Carries ToggleViewModel; SessionMapper instantiates it for its third constructor argument.
 */
public final class LyricsTypeRef extends i.a.a.c0<ToggleViewModel> {
}
