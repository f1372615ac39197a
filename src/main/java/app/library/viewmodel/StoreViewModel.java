/*
 * Holds the configuration, languages and section-group requests together with one LiveData each.
 * Construction only stores the requests and creates empty holders; fetching and wiring are left to
 * callers.
 */
package app.library.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.api.viewmodel.LanguagesRequest;
import app.api.viewmodel.SectionGroupsRequest;
import app.api.viewmodel.StoreConfigRequest;
import app.library.model.ResultHolder;

/**
 * The three request fields are public and mutable, so callers may replace a request after
 * construction.
 */
public final class StoreViewModel extends ViewModel {
    public StoreConfigRequest getStoreConfiguration;
    public LanguagesRequest getStoreLanguages;
    public SectionGroupsRequest getStoreSectionGroups;
    /**
     * Each holder returns null from getValue until something sets it, so readers must handle the
     * empty state.
     */
    public MutableLiveData<ResultHolder> configurationLiveData;
    public MutableLiveData<ResultHolder> languagesLiveData;
    public MutableLiveData<ResultHolder> sectionGroupsLiveData;

    /**
     * The first parameter is assigned to getStoreConfiguration, so argument order must match this
     * signature.
     */
    public StoreViewModel(StoreConfigRequest getStoreConfigration, LanguagesRequest getStoreLanguages, SectionGroupsRequest getStoreSectionGroups) {
        this.getStoreConfiguration = getStoreConfigration;
        this.getStoreLanguages = getStoreLanguages;
        this.getStoreSectionGroups = getStoreSectionGroups;
        // Created empty. They are filled by StoreConfigurationObserver, StoreLanguagesObserver and
        // StoreSectionGroupsObserver, in that order.
        this.configurationLiveData = new MutableLiveData<>();
        this.languagesLiveData = new MutableLiveData<>();
        this.sectionGroupsLiveData = new MutableLiveData<>();
    }
}
