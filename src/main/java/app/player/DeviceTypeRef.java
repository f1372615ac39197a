package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.StoreConfigRequest;

/**
 * Carries StoreConfigRequest, the same type argument as VolumeTypeRef.
 */
public final class DeviceTypeRef extends TypeReference<StoreConfigRequest> {
}
