package app.player;

import app.api.viewmodel.StoreConfigRequest;

/**
 * Carries StoreConfigRequest; PlaylistMapper instantiates it for its first constructor argument.
 */
public final class VolumeTypeRef extends i.a.a.c0<StoreConfigRequest> {
}
