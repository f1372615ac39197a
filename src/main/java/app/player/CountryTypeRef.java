package app.player;

import org.kodein.di.TypeReference;
import app.api.MartExpressApi;

/**
 * Carries MartExpressApi, the same type argument as SettingsTypeRef and LanguageTypeRef.
 */
public final class CountryTypeRef extends TypeReference<MartExpressApi> {
}
