package app.library.viewmodel;

import app.api.viewmodel.SectionsByRoleRequest;
import app.library.model.ResultHolder;
import f.y.c.j;
import m.q.p_2;
import m.q.x;
import org.jetbrains.annotations.NotNull;

/**
 * Holds the store-section source and a result that StoreSectionsObserver writes; both are assigned
 * in the constructor.
 */
public final class StoreSectionsViewModel extends x {
    @NotNull
    public p_2<ResultHolder> result;
    public SectionsByRoleRequest storeSectionSource;

    public StoreSectionsViewModel(@NotNull SectionsByRoleRequest sectionsByRoleRequest) {
        j.e(sectionsByRoleRequest, "getStoreSectionByRole");
        this.storeSectionSource = sectionsByRoleRequest;
        this.result = new p_2<>();
    }
}
