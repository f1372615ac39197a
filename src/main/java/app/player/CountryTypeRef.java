package app.player;

import app.api.MartExpressApi;

/**
 * Carries MartExpressApi, the same type argument as SettingsTypeRef and LanguageTypeRef.
 */
public final class CountryTypeRef extends i.a.a.c0<MartExpressApi> {
}
