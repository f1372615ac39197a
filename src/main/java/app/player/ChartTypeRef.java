package app.player;

import app.api.viewmodel.ArtistPageRequest;

/**
 * Carries ArtistPageRequest; PlayerStateMapper instantiates it for its third constructor argument.
 */
public final class ChartTypeRef extends i.a.a.c0<ArtistPageRequest> {
}
