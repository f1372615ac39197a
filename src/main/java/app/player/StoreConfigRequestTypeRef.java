package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.StoreConfigRequest;

/**
 * Carries StoreConfigRequest; StoreConfigViewModelFactoryProvider instantiates it for its first
 * constructor argument.
 */
public final class StoreConfigRequestTypeRef extends TypeReference<StoreConfigRequest> {
}
