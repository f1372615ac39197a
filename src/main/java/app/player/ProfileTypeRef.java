package app.player;

import app.library.factory.PlaylistsEditViewModelFactory;

/**
 * Carries the type argument PlaylistsEditViewModelFactory through its declared generic superclass.
 */
public final class ProfileTypeRef extends i.a.a.c0<PlaylistsEditViewModelFactory> {
}
