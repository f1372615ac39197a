package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ArtistSearchRequest;

/**
 * Carries ArtistSearchRequest; PlayerStateMapper and TrackMapper instantiate it for their second
 * constructor argument.
 */
public final class ArtistSearchRequestTypeRef extends TypeReference<ArtistSearchRequest> {
}
