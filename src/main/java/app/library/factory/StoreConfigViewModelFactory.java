package app.library.factory;

import app.api.viewmodel.LanguagesRequest;
import app.api.viewmodel.SectionGroupsRequest;
import app.api.viewmodel.StoreConfigRequest;
import app.library.viewmodel.StoreViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Bundles three store requests for StoreViewModel; each call to a builds a new view model that
 * shares them.
 */
public final class StoreConfigViewModelFactory extends y.d {
    public StoreConfigRequest configSource;
    public LanguagesRequest languagesSource;
    public SectionGroupsRequest sectionGroupsSource;

    public StoreConfigViewModelFactory(@NotNull StoreConfigRequest storeConfigRequest, @NotNull LanguagesRequest languagesRequest, @NotNull SectionGroupsRequest sectionGroupsRequest) {
        j.e(storeConfigRequest, "getStoreConfigration");
        j.e(languagesRequest, "getStoreLanguages");
        j.e(sectionGroupsRequest, "getStoreSectionGroups");
        this.configSource = storeConfigRequest;
        this.languagesSource = languagesRequest;
        this.sectionGroupsSource = sectionGroupsRequest;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new StoreViewModel(this.configSource, this.languagesSource, this.sectionGroupsSource);
    }
}
