package app.player;

import app.api.viewmodel.BooleanViewModel;

/**
 * Carries BooleanViewModel; PlayerStateMapper instantiates it for its fourth constructor argument.
 */
public final class TrackTypeRef extends i.a.a.c0<BooleanViewModel> {
}
