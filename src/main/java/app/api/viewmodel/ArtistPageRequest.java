/*
 * Starts an asynchronous artist page fetch and publishes its outcome through a LiveData.
 * fetchArtistPage fills in the defaults chosen by the mask, resolves the language code from saved
 * preferences, calls getArtists and enqueues an ArtistResponseCallback. That callback writes a
 * status and body into this object's result and sets it on liveData. One ResultHolder serves every
 * call on the same instance, and each response overwrites its fields in place.
 */
package app.api.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.MartExpressApi;
import app.common.PrefsHelper;
import app.library.model.ResultHolder;
import com.evranix.masterPackage.models.ArtistResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class ArtistPageRequest {
   public MartExpressApi apiService;
   public MutableLiveData<ResultHolder> liveData;
   public ResultHolder result;

   // Each mask bit selects the default of one argument.
   public static void fetchArtistPage ( ArtistPageRequest request , int page , int artistId , int pageSize , int sectionId , String searchTxt , String searchCult , boolean isRandom , int mask ) {
      {
         // Bit order here is page, artistId, pageSize, sectionId, searchTxt, searchCult, isRandom.
         // This differs from the bit order of the album search.
         if ( ( mask & 1 ) != 0) {
            // For example, mask 5 (bits 1 and 4) sets page to 0 and pageSize to 10 and leaves the
            // other arguments as passed.
            page = 0;
         }
         if ( ( mask & 2 ) != 0) {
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
         if ((mask & 64 ) != 0) {
            isRandom = false;
         }
         // Defaults are applied before this check, and a null request throws before any call is
         // built.
         if ( request == null) {
            throw new NullPointerException ();
         }
         else {
            // A null searchTxt gets past this only if bit 16 replaced it with "" above; otherwise
            // this throws.
            Intrinsics.checkNotNullParameter(searchTxt, "searchTxt");
            Intrinsics.checkNotNullParameter(searchCult, "searchCult");
            MartExpressApi api = request .apiService;
            String savedLanguage = PrefsHelper.getString( "AppDefaultLanguage" , null);
            // The server expects "1" for English and "2" for anything else
            String language;
            if ( savedLanguage!= null) {
               int hashCode = savedLanguage. hashCode ();
               // The hashCode switch only narrows the candidates and equals decides. "ar" and any
               // unmatched or colliding string end at "2", and only "en" gives "1".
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
                  language = "2";
               }
            }
            else {
               language = "2";
            }
            // getArtists takes artistId and sectionId before pageSize and page, an order that differs
            // from this method's parameters.
            Call<ArtistResponse> call = api.getArtists("3", artistId, sectionId, pageSize, page, searchTxt, searchCult, language, isRandom);
            // enqueue returns at once, and the outcome reaches liveData later through
            // ArtistResponseCallback.
            call.enqueue(new ArtistResponseCallback(request));
         }
      }
   }

   public ArtistPageRequest(MartExpressApi martExpressApiService) {
      super();
      this.apiService = martExpressApiService;
      this.liveData = new MutableLiveData<>();
      this.result = new ResultHolder();
   }

   /**
    * The callback reads liveData when the response arrives, so a replacement set before then
    * receives that result.
    */
   public final void setLiveData ( MutableLiveData < ResultHolder > liveData ) {
      Intrinsics.checkNotNullParameter(liveData, "<set-?>");
      this.liveData = liveData;
   }
}
