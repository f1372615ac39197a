package app.playlist.dialog;

import i.a.a.c0;
import app.library.factory.ViewModelProviderFactory;

/**
 * Declares no members. All behaviour comes from c0, with ViewModelProviderFactory as its type
 * argument.
 */
public final class TrackItemList extends c0<ViewModelProviderFactory> {}
