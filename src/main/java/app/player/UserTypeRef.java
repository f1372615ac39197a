package app.player;

import app.api.MartExpressApi;

/**
 * Carries MartExpressApi; QueueMapper instantiates it for the BooleanViewModel argument.
 */
public final class UserTypeRef extends i.a.a.c0<MartExpressApi> {
}
