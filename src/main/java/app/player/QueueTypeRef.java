package app.player;

import app.api.viewmodel.ToggleViewModel;

/**
 * Carries the type argument ToggleViewModel, the same as LyricsTypeRef.
 */
public final class QueueTypeRef extends i.a.a.c0<ToggleViewModel> {
}
