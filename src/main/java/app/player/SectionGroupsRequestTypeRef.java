package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.SectionGroupsRequest;

/**
 * Carries SectionGroupsRequest; StoreConfigViewModelFactoryProvider instantiates it for its third
 * constructor argument.
 */
public final class SectionGroupsRequestTypeRef extends TypeReference<SectionGroupsRequest> {
}
