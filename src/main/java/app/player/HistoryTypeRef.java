package app.player;

import app.library.factory.UserLikedTracksViewModelFactory;

/**
 * Carries the type argument UserLikedTracksViewModelFactory through its declared generic
 * superclass.
 */
public final class HistoryTypeRef extends i.a.a.c0<UserLikedTracksViewModelFactory> {
}
