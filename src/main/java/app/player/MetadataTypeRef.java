package app.player;

import app.api.viewmodel.TracksRequest;

/**
 * Carries TracksRequest; FavoriteMapper instantiates it for the TracksViewModelFactory argument.
 */
public final class MetadataTypeRef extends i.a.a.c0<TracksRequest> {
}
