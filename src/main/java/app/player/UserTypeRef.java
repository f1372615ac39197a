package app.player;

import org.kodein.di.TypeReference;
import app.api.MartExpressApi;

/**
 * Carries MartExpressApi; QueueMapper instantiates it for the BooleanViewModel argument.
 */
public final class UserTypeRef extends TypeReference<MartExpressApi> {
}
