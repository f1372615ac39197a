package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.TracksRequest;

/**
 * Carries TracksRequest; VolumeMapper instantiates it for the TracksListViewModelFactory argument.
 */
public final class ArtworkTypeRef extends TypeReference<TracksRequest> {
}
