package app.player;

import app.api.viewmodel.LanguagesRequest;

/**
 * Carries LanguagesRequest; PlaylistMapper instantiates it for its second constructor argument.
 */
public final class EqualizerTypeRef extends i.a.a.c0<LanguagesRequest> {
}
