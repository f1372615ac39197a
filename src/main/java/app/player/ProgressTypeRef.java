package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ArtistPageRequest;

/**
 * Carries ArtistPageRequest; TrackMapper instantiates it for its third constructor argument.
 */
public final class ProgressTypeRef extends TypeReference<ArtistPageRequest> {
}
