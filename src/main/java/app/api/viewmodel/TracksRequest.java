package app.api.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.MartExpressApi;
import app.common.ConstantKeys;
import app.common.PrefsHelper;
import app.library.model.ResultHolder;
import com.evranix.masterPackage.models.Track;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

import java.util.ArrayList;

public final class TracksRequest {
   public MartExpressApi apiService;
   public MutableLiveData<ResultHolder> liveData;
   public ResultHolder result;

   // Each mask bit selects the default of one argument
   public static void fetchTracks ( TracksRequest request , int albumId , int artistId , int pageNo , int playlistId , int sectionId , int pageSize , boolean isRandom , String searchText , int mask ) {
      // Bits 1 to 64 cover albumId through isRandom. searchText has no bit, so it must always be
      // passed.
      if ( ( mask & 1 ) != 0) {
         albumId = 0;
      }

      if ( ( mask & 2 ) != 0) {
         artistId = 0;
      }

      if ( ( mask & 4 ) != 0) {
         pageNo = 0;
      }

      if ( ( mask & 8 ) != 0) {
         playlistId = 0;
      }

      if ( ( mask & 16 ) != 0) {
         sectionId = 0;
      }

      if ( ( mask & 32 ) != 0) {
         pageSize = 10;
      }

      if ( ( mask & 64 ) != 0) {
         isRandom = false;
      }

      // A null request fails before any preference read or network call.
      if ( request == null) {
         throw new NullPointerException();
      } else {
         // With no default for searchText, an explicit null throws here.
         Intrinsics.checkNotNullParameter(searchText, "searchTextt");
         MartExpressApi api = request.apiService;
         String uuid = ConstantKeys.uuid;
         String savedLanguage = PrefsHelper.getString("AppDefaultLanguage", null);
         // The server expects "1" for English and "2" for anything else
         String language;
         if (savedLanguage != null) {
            // "ar" hashes to 97*31+114 = 3121 and "en" to 101*31+110 = 3241. Only an exact "en"
            // gives "1".
            int hashCode = savedLanguage.hashCode();
            if (hashCode != 3121) {
               if (hashCode == 3241 && savedLanguage.equals("en")) {
                  language = "1";
               } else {
                  language = "2";
               }
            } else {
               language = "2";
            }
         } else {
            language = "2";
         }

         // Arguments follow the order of getTracks. The fixed 0 and "" fill the catId and
         // searchCulture slots this method does not expose, and the store id is "3".
         Call<ArrayList<Track>> call = api.getTracks("3", uuid, artistId, albumId, playlistId, sectionId, 0, pageSize, pageNo, searchText, "", language, isRandom);
         // The callback reads request.liveData when the response arrives, so a LiveData set
         // through setLiveData before then receives it.
         call.enqueue(new TracksRequestCallback(request));
      }
   }

   public TracksRequest(MartExpressApi martExpressApiService) {
      Intrinsics.checkNotNullParameter(martExpressApiService, "martExpressApiService");
      this.apiService = martExpressApiService;
      this.liveData = new MutableLiveData<>();
      this.result = new ResultHolder();
   }

   /**
    * Observers of the replaced LiveData get no further values. Null is rejected.
    */
   public final void setLiveData(MutableLiveData<ResultHolder> liveData) {
      Intrinsics.checkNotNullParameter(liveData, "<set-?>");
      this.liveData = liveData;
   }
}
