package app.player;

import org.kodein.di.TypeReference;
import app.api.MartExpressApi;

/**
 * Carries MartExpressApi, the same type argument as UserTypeRef and CountryTypeRef.
 */
public final class LanguageTypeRef extends TypeReference<MartExpressApi> {
}
