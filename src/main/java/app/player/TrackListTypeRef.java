package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.BooleanViewModel;

/**
 * Carries BooleanViewModel, the same type argument as AlbumTypeRef and TrackTypeRef.
 */
public final class TrackListTypeRef extends TypeReference<BooleanViewModel> {
}
