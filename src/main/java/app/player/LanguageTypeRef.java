package app.player;

import app.api.MartExpressApi;

/**
 * Carries MartExpressApi, the same type argument as UserTypeRef and CountryTypeRef.
 */
public final class LanguageTypeRef extends i.a.a.c0<MartExpressApi> {
}
