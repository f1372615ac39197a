package app.library.factory;

import app.api.viewmodel.SectionsByRoleRequest;
import app.library.viewmodel.StoreSectionsViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Builds StoreSectionsViewModel. The source field is public, so reassigning it affects only view
 * models built after that.
 */
public final class StoreSectionsViewModelFactory extends y.d {
    public SectionsByRoleRequest storeSectionSource;

    public StoreSectionsViewModelFactory(@NotNull SectionsByRoleRequest sectionsByRoleRequest) {
        j.e(sectionsByRoleRequest, "getStoreSectionByRole");
        this.storeSectionSource = sectionsByRoleRequest;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new StoreSectionsViewModel(this.storeSectionSource);
    }
}
