package app.playlist.dialog;

import org.kodein.di.TypeReference;
import app.library.factory.ViewModelProviderFactory;

/**
 * Declares no members. All behaviour comes from c0, with ViewModelProviderFactory as its type
 * argument.
 */
public final class TrackItemList extends TypeReference<ViewModelProviderFactory> {}
