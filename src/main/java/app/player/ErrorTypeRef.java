package app.player;

import app.api.viewmodel.PlaylistStatusViewModel;

/**
 * Carries PlaylistStatusViewModel; ResultMapper instantiates it for its second constructor
 * argument.
 */
public final class ErrorTypeRef extends i.a.a.c0<PlaylistStatusViewModel> {
}
