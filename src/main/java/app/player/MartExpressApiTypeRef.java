package app.player;

import org.kodein.di.TypeReference;
import app.api.MartExpressApi;

/**
 * Carries MartExpressApi; BooleanViewModelProvider, ArtistsViewModelProvider,
 * ToggleViewModelProvider and LanguagesRequestProvider instantiate it for the argument of the
 * object each builds.
 */
public final class MartExpressApiTypeRef extends TypeReference<MartExpressApi> {
}
