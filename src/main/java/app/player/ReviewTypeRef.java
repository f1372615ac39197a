package app.player;

import app.library.factory.ViewModelProviderFactory;

/**
 * Carries the type argument ViewModelProviderFactory through its declared generic superclass.
 */
public final class ReviewTypeRef extends i.a.a.c0<ViewModelProviderFactory> {
}
