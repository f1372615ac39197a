package app.player;

import app.library.factory.SocialSignInViewModelFactory;

/**
 * Carries the type argument SocialSignInViewModelFactory through its declared generic superclass.
 */
public final class AuthTypeRef extends i.a.a.c0<SocialSignInViewModelFactory> {
}
