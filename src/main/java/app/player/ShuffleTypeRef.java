package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ArtistSearchRequest;

/**
 * Carries ArtistSearchRequest; TrackMapper instantiates it for its second constructor argument.
 */
public final class ShuffleTypeRef extends TypeReference<ArtistSearchRequest> {
}
