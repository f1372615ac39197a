package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ToggleViewModel;

/**
 * Carries the type argument ToggleViewModel, the same as LyricsTypeRef.
 */
public final class QueueTypeRef extends TypeReference<ToggleViewModel> {
}
