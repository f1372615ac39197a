package app.player;

import org.kodein.di.TypeReference;
import app.api.MartExpressApi;

/**
 * Carries MartExpressApi; DeviceMapper instantiates it for the ToggleViewModel argument.
 */
public final class ImageTypeRef extends TypeReference<MartExpressApi> {
}
