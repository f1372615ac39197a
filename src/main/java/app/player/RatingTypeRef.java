package app.player;

import app.library.factory.CreatePlaylistViewModelFactory;

/**
 * Carries the type argument CreatePlaylistViewModelFactory through its declared generic
 * superclass.
 */
public final class RatingTypeRef extends i.a.a.c0<CreatePlaylistViewModelFactory> {
}
