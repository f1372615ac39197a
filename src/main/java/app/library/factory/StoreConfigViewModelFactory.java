/*
 * Hands StoreViewModel its store configuration, languages and section-groups requests when
 * ViewModelProvider asks for one. The constructor null-checks and stores the three requests, and
 * create reads them from the public fields on every call.
 */
package app.library.factory;

import app.api.viewmodel.LanguagesRequest;
import app.api.viewmodel.SectionGroupsRequest;
import app.api.viewmodel.StoreConfigRequest;
import app.library.viewmodel.StoreViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

/**
 * Bundles three store requests for StoreViewModel; each call to create builds a new view model that
 * shares them.
 */
public final class StoreConfigViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * The three fields are public and mutable; create uses whatever they hold at call time.
     */
    public StoreConfigRequest configSource;
    public LanguagesRequest languagesSource;
    public SectionGroupsRequest sectionGroupsSource;

    public StoreConfigViewModelFactory(@NotNull StoreConfigRequest storeConfigRequest, @NotNull LanguagesRequest languagesRequest, @NotNull SectionGroupsRequest sectionGroupsRequest) {
        // A null argument aborts construction before any field is set.
        Intrinsics.checkNotNullParameter(storeConfigRequest, "getStoreConfigration");
        Intrinsics.checkNotNullParameter(languagesRequest, "getStoreLanguages");
        Intrinsics.checkNotNullParameter(sectionGroupsRequest, "getStoreSectionGroups");
        this.configSource = storeConfigRequest;
        this.languagesSource = languagesRequest;
        this.sectionGroupsSource = sectionGroupsRequest;
    }

    @Override // ViewModelProvider.Factory.create
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Order is config, languages, section groups, as StoreViewModel's constructor takes them;
        // cls is not consulted beyond its null check.
        return (T) new StoreViewModel(this.configSource, this.languagesSource, this.sectionGroupsSource);
    }
}
