package app.player;

import app.library.factory.SocialLoginViewModelFactory;

/**
 * Carries the type argument SocialLoginViewModelFactory through its declared generic superclass.
 */
public final class RepeatTypeRef extends i.a.a.c0<SocialLoginViewModelFactory> {
}
