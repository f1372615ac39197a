package app.player;

import app.api.viewmodel.SectionsByRoleRequest;

/**
 * Carries the type argument SectionsByRoleRequest through its declared generic superclass.
 */
public final class BrowseTypeRef extends i.a.a.c0<SectionsByRoleRequest> {
}
