package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ArtistSearchRequest;

/**
 * Carries ArtistSearchRequest; PlayerStateMapper instantiates it for its second constructor
 * argument.
 */
public final class PlaylistTypeRef extends TypeReference<ArtistSearchRequest> {
}
