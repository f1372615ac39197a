/*
 * Sends one album page request and hands its answer to an AlbumCallback built with this request
 * object. fetchAlbums first replaces each argument whose mask bit is set with its default and
 * checks the strings. It then turns the saved language preference into a server code and enqueues
 * getAlbums on the held service. The request must be constructed before use, and setLiveData may
 * swap the LiveData at any time, even while a call is in flight.
 */
package app.api.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.MartExpressApi;
import app.common.PrefsHelper;
import app.library.model.ResultHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the API service plus one LiveData and one ResultHolder, both created in the constructor.
 * The request object itself is handed to the callback.
 */
public final class AlbumsRequest {
    /**
     * Read by fetchAlbums at call time, so assigning a new service affects only later calls. A
     * null service throws when getAlbums is invoked, which happens after the language lookup.
     */
    public MartExpressApi apiService;
    public MutableLiveData<ResultHolder> liveData;
    /**
     * One ResultHolder for the life of the request; the code in this class creates it once and
     * never replaces it.
     */
    public ResultHolder result;

    // Each mask bit selects the default of one argument.
    public static void fetchAlbums ( AlbumsRequest request , int pageNo , int artistId , int pageSize , int sectionId , String searchTxt , String searchCult , int catId , boolean isRandom , String searchText , int mask ) {
        {
            // Bit 1 is never tested, so pageNo has no default and is always used as passed.
            if ( ( mask & 2 ) != 0) {
                // For example, mask 6 sets bits 2 and 4, so artistId becomes 0 and pageSize
                // becomes 10, while every other argument keeps its passed value.
                artistId = 0;
            }
            if ( ( mask & 4 ) != 0) {
                pageSize = 10;
            }
            if ( ( mask & 8 ) != 0) {
                sectionId = 0;
            }
            if ( ( mask & 16 ) != 0) {
                searchTxt = "";
            }
            if ( ( mask & 32 ) != 0) {
                searchCult = "";
            }
            if ( ( mask & 64 ) != 0) {
                catId = 0;
            }
            if ((mask & 128    ) != 0) {
                isRandom = false;
            }
            if ( ( mask & 256 ) != 0) {
                searchText = "";
            }
            String storeId = "3";
            // A null request fails here, before any preference is read or any call is made.
            if ( request == null) {
                throw new NullPointerException ();
            }
            // These checks run after the defaults, so a null string whose mask bit is set has
            // already become empty and passes. A null without its bit throws before any call is
            // made.
            Intrinsics.checkNotNullParameter(searchTxt, "searchTxt");
            Intrinsics.checkNotNullParameter(searchCult, "searchCult");
            Intrinsics.checkNotNullParameter(searchText, "searchText");
            {
                MartExpressApi api = request .apiService;
                // This is null when no language was saved, and that case falls to "2".
                String savedLanguage = PrefsHelper.getString( "AppDefaultLanguage" , null);
                // The server expects "1" for English and "2" for anything else
                String language;
                if ( savedLanguage!= null) {
                    // The hashCode switch only narrows the candidates, and equals confirms the
                    // match. "ar" gives 97*31+114 = 3121 and "en" gives 101*31+110 = 3241. Another
                    // string with the same hash still ends at "2".
                    int hashCode = savedLanguage. hashCode ();
                    // A labeled block: break resolveLanguage skips the fallback below, while a
                    // plain break only leaves the switch and falls through to it.
                    resolveLanguage: {
                        switch (hashCode) {
                            case 3121:
                                if (savedLanguage. equals ("ar")) {
                                    language = "2";
                                    break resolveLanguage;
                                }
                                break;
                            case 3241:
                                if (savedLanguage.equals("en")) {
                                    language = "1";
                                    break resolveLanguage;
                                }
                                break;
                        }
                        // Reached by any hash other than 3121 and 3241, so a saved "fr" also sends
                        // "2".
                        language = "2";
                    }
                }
                else {
                    language = "2";
                }
                // Arguments follow the order of getAlbums, not of this method, and the store id
                // is fixed at "3". The call is asynchronous, so this returns before anything
                // is published.
                api.getAlbums(storeId, artistId, pageSize, pageNo, sectionId, language, searchTxt, searchCult, catId, isRandom).enqueue(new AlbumCallback(request));
            }
        }
    }

    /**
     * The new LiveData has no value, so observers see nothing until a value is set.
     */
    public AlbumsRequest(MartExpressApi apiService) {
        super();
        this.apiService = apiService;
        this.liveData = new MutableLiveData<>();
        this.result = new ResultHolder();
    }

    /**
     * Replaces the observed LiveData, so observers of the old one get no further values. Null is
     * rejected.
     */
    public final void setLiveData ( MutableLiveData < ResultHolder > liveData ) {
        // "<set-?>" is the parameter name reported if the check throws.
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
        this.liveData = liveData;
    }
}
