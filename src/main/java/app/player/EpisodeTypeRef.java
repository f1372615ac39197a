package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.LanguagesRequest;

/**
 * Carries LanguagesRequest, the same type argument as EqualizerTypeRef.
 */
public final class EpisodeTypeRef extends TypeReference<LanguagesRequest> {
}
