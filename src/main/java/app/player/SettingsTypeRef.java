package app.player;

import org.kodein.di.TypeReference;
import app.api.MartExpressApi;

/**
 * Carries MartExpressApi, the same type argument as UserTypeRef and ImageTypeRef.
 */
public final class SettingsTypeRef extends TypeReference<MartExpressApi> {
}
