package app.player;

import app.api.MartExpressApi;

/**
 * Carries MartExpressApi, the same type argument as UserTypeRef and ImageTypeRef.
 */
public final class SettingsTypeRef extends i.a.a.c0<MartExpressApi> {
}
