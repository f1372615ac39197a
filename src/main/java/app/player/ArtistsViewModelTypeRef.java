/*
 * Carries ArtistsViewModel as the type argument of its generic superclass.
 */
package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.ArtistsViewModel;

public final class ArtistsViewModelTypeRef extends TypeReference<ArtistsViewModel> {
}
