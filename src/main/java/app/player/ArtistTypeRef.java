package app.player;

import app.library.factory.TracksViewModelFactory;

/**
 * Carries the type argument TracksViewModelFactory through its declared generic superclass.
 */
public final class ArtistTypeRef extends i.a.a.c0<TracksViewModelFactory> {
}
