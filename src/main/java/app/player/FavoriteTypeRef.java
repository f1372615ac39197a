package app.player;

import app.library.factory.UserFollowingArtistsViewModelFactory;

/**
 * Carries the type argument UserFollowingArtistsViewModelFactory through its declared generic
 * superclass.
 */
public final class FavoriteTypeRef extends i.a.a.c0<UserFollowingArtistsViewModelFactory> {
}
