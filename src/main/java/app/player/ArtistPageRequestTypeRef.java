package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ArtistPageRequest;

/**
 * Carries ArtistPageRequest; PlayerStateMapper and TrackMapper instantiate it for their third
 * constructor argument.
 */
public final class ArtistPageRequestTypeRef extends TypeReference<ArtistPageRequest> {
}
