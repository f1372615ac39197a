package app.library.viewmodel;

import app.api.viewmodel.LanguagesRequest;
import app.api.viewmodel.SectionGroupsRequest;
import app.api.viewmodel.StoreConfigRequest;
import app.library.model.ResultHolder;

/**
 * Store screen state: configuration, languages and section groups each get their own request and
 * holder.
 */
public final class StoreViewModel extends m.q.x {
    public StoreConfigRequest getStoreConfiguration;
    public LanguagesRequest getStoreLanguages;
    public SectionGroupsRequest getStoreSectionGroups;
    public m.q.p_2<ResultHolder> configurationLiveData;
    public m.q.p_2<ResultHolder> languagesLiveData;
    public m.q.p_2<ResultHolder> sectionGroupsLiveData;

    public StoreViewModel(StoreConfigRequest getStoreConfigration, LanguagesRequest getStoreLanguages, SectionGroupsRequest getStoreSectionGroups) {
        this.getStoreConfiguration = getStoreConfigration;
        this.getStoreLanguages = getStoreLanguages;
        this.getStoreSectionGroups = getStoreSectionGroups;
        // Created empty. They are filled by StorePrimaryObserver, StoreSecondaryObserver and
        // StoreTertiaryObserver, in that order.
        this.configurationLiveData = new m.q.p_2<>();
        this.languagesLiveData = new m.q.p_2<>();
        this.sectionGroupsLiveData = new m.q.p_2<>();
    }
}
