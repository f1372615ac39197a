package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.LanguagesRequest;

/**
 * Carries LanguagesRequest; StoreConfigViewModelFactoryProvider instantiates it for its second
 * constructor argument.
 */
public final class LanguagesRequestTypeRef extends TypeReference<LanguagesRequest> {
}
