package app.player;

import app.api.viewmodel.LanguagesRequest;

/**
 * Carries LanguagesRequest, the same type argument as EqualizerTypeRef.
 */
public final class EpisodeTypeRef extends i.a.a.c0<LanguagesRequest> {
}
