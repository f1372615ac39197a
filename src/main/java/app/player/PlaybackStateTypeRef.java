package app.player;

import app.api.viewmodel.ArtistsViewModel;

/**
 * Carries the type argument ArtistsViewModel through its declared generic superclass.
 */
public final class PlaybackStateTypeRef extends i.a.a.c0<ArtistsViewModel> {
}
