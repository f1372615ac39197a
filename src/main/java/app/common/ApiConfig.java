/*
 * Keeps store data in static fields shared by the whole app and reached through INSTANCE.
 */
package app.common;

import com.evranix.masterPackage.models.LanguageModel;
import com.evranix.masterPackage.models.SectionGroupModel;
import com.evranix.masterPackage.models.StoreConfigrationModel;
import com.evranix.masterPackage.models.appculture;

import java.util.ArrayList;
import java.util.List;

/**
 * What the splash screen loads from the store: its configuration, languages and section groups.
 */
public final class ApiConfig {
    public static final ApiConfig INSTANCE = new ApiConfig();

    /**
     * Null until assigned elsewhere; both getters throw NullPointerException while it is unset.
     */
    public static StoreConfigrationModel storeConfiguration;
    /**
     * These start empty rather than null, so they can be read before anything is loaded.
     */
    public static ArrayList<LanguageModel> languages = new ArrayList<>();
    public static ArrayList<SectionGroupModel> sectionGroups = new ArrayList<>();

    /** Root of the image and media paths the API returns. */
    public String getApiURL() {
        return storeConfiguration.getApiURL();
    }

    public List<appculture> getAppculture() {
        return storeConfiguration.getAppculture();
    }
}
