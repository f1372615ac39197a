package app.player;

import app.library.factory.EditPlaylistViewModelFactory;

/**
 * Carries the type argument EditPlaylistViewModelFactory through its declared generic superclass.
 */
public final class SearchResultTypeRef extends i.a.a.c0<EditPlaylistViewModelFactory> {
}
