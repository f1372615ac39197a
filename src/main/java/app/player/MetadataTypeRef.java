package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.TracksRequest;

/**
 * Carries TracksRequest; FavoriteMapper instantiates it for the TracksViewModelFactory argument.
 */
public final class MetadataTypeRef extends TypeReference<TracksRequest> {
}
