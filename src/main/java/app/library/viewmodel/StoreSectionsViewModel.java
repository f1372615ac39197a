package app.library.viewmodel;

import app.api.viewmodel.SectionsByRoleRequest;
import app.library.model.ResultHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

/**
 * Holds the store-section source and a result that StoreSectionsObserver writes; both are assigned
 * in the constructor.
 */
public final class StoreSectionsViewModel extends ViewModel {
    @NotNull
    public MutableLiveData<ResultHolder> result;
    public SectionsByRoleRequest storeSectionSource;

    public StoreSectionsViewModel(@NotNull SectionsByRoleRequest sectionsByRoleRequest) {
        Intrinsics.checkNotNullParameter(sectionsByRoleRequest, "getStoreSectionByRole");
        this.storeSectionSource = sectionsByRoleRequest;
        this.result = new MutableLiveData<>();
    }
}
