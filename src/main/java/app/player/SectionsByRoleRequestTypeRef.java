/*
 * Carries SectionsByRoleRequest as the type argument its generic superclass records.
 */
package app.player;

import org.kodein.di.TypeReference;
import app.api.viewmodel.SectionsByRoleRequest;

public final class SectionsByRoleRequestTypeRef extends TypeReference<SectionsByRoleRequest> {
}
