package app.player;

import app.api.MartExpressApi;

import org.kodein.di.TypeReference;

/**
 * Carries the type argument MartExpressApi.
 */
public final class LanguagesArgumentTypeRef extends TypeReference<MartExpressApi> {
}
