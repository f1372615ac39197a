package app.player;

import app.api.MartExpressApi;

/**
 * Carries MartExpressApi; DeviceMapper instantiates it for the ToggleViewModel argument.
 */
public final class ImageTypeRef extends i.a.a.c0<MartExpressApi> {
}
