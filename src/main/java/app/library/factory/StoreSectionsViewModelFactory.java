/*
 * Builds StoreSectionsViewModel for ViewModelProvider from one sections-by-role request held since
 * construction.
 */
package app.library.factory;

import app.api.viewmodel.SectionsByRoleRequest;
import app.library.viewmodel.StoreSectionsViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

public final class StoreSectionsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public SectionsByRoleRequest storeSectionSource;

    public StoreSectionsViewModelFactory(@NotNull SectionsByRoleRequest sectionsByRoleRequest) {
        Intrinsics.checkNotNullParameter(sectionsByRoleRequest, "getStoreSectionByRole");
        this.storeSectionSource = sectionsByRoleRequest;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        // Fails on a null class; otherwise cls plays no part.
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Each new StoreSectionsViewModel attaches its own permanent observer to this shared
        // request's liveData in its constructor, so every instance created adds one more observer.
        return (T) new StoreSectionsViewModel(this.storeSectionSource);
    }
}
