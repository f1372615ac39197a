package app.player;

import app.api.viewmodel.TracksRequest;

/**
 * Carries TracksRequest; VolumeMapper instantiates it for the TracksListViewModelFactory argument.
 */
public final class ArtworkTypeRef extends i.a.a.c0<TracksRequest> {
}
