package app.player;

import app.api.viewmodel.BooleanViewModel;

/**
 * Carries BooleanViewModel, the same type argument as AlbumTypeRef and TrackTypeRef.
 */
public final class TrackListTypeRef extends i.a.a.c0<BooleanViewModel> {
}
