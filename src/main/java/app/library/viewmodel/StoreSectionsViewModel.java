/*
 * Requests a store's sections for a role and relays the outcome. The constructor subscribes
 * StoreSectionsObserver to the shared request's liveData, and getSectionsByRole enqueues the call
 * whose callback is built on that same request.
 */
package app.library.viewmodel;

import app.api.viewmodel.SectionsByRoleCallback;
import app.api.viewmodel.SectionsByRoleRequest;
import app.common.ConstantKeys;
import app.common.PrefsHelper;
import app.library.model.ResultHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

public final class StoreSectionsViewModel extends ViewModel {
    @NotNull
    public MutableLiveData<ResultHolder> result;
    public SectionsByRoleRequest storeSectionSource;

    public StoreSectionsViewModel(@NotNull SectionsByRoleRequest sectionsByRoleRequest) {
        Intrinsics.checkNotNullParameter(sectionsByRoleRequest, "getStoreSectionByRole");
        this.storeSectionSource = sectionsByRoleRequest;
        this.result = new MutableLiveData<>();
        // observeForever needs no lifecycle owner, so this observer stays active until it is
        // removed.
        sectionsByRoleRequest.liveData.observeForever(new StoreSectionsObserver(this));
    }

    /** Asks for the store's home sections in the saved language ("1" English, else "2"); the outcome reaches result. */
    public void getSectionsByRole(String storeId) {
        // A missing preference gives null, which "en".equals handles without failing, so it maps
        // to "2" like any non-English value.
        String language = "en".equals(PrefsHelper.getString("AppDefaultLanguage", null)) ? "1" : "2";
        storeSectionSource.apiService.getSectionsByRole(storeId, "0", "144", ConstantKeys.uuid, language).enqueue(new SectionsByRoleCallback(storeSectionSource));
    }
}
