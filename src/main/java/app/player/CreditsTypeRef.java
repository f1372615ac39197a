package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.SectionGroupsRequest;

/**
 * Carries SectionGroupsRequest, the same type argument as CookieTypeRef.
 */
public final class CreditsTypeRef extends TypeReference<SectionGroupsRequest> {
}
