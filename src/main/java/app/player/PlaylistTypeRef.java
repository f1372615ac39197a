package app.player;

import app.api.viewmodel.ArtistSearchRequest;

/**
 * Carries ArtistSearchRequest; PlayerStateMapper instantiates it for its second constructor
 * argument.
 */
public final class PlaylistTypeRef extends i.a.a.c0<ArtistSearchRequest> {
}
