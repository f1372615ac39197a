package app.player;

import app.api.viewmodel.StoreConfigRequest;

/**
 * Carries StoreConfigRequest, the same type argument as VolumeTypeRef.
 */
public final class DeviceTypeRef extends i.a.a.c0<StoreConfigRequest> {
}
