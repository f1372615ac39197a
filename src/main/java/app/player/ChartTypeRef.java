package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ArtistPageRequest;

/**
 * Carries ArtistPageRequest; PlayerStateMapper instantiates it for its third constructor argument.
 */
public final class ChartTypeRef extends TypeReference<ArtistPageRequest> {
}
