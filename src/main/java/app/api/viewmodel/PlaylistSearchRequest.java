package app.api.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.MartExpressApi;
import app.common.PrefsHelper;
import app.library.model.ResultHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistSearchRequest {
   public MartExpressApi apiService;
   public MutableLiveData<ResultHolder> liveData;
   public ResultHolder result;

   // Each mask bit selects the default of one argument
   public static void fetchPlaylistSearch(PlaylistSearchRequest request, int page, boolean isSystem, int sectionId, boolean isRandom, String searchText, int mask) {
      // Bit 1 is never tested, so page is always used as passed. isSystem defaults to true
      // here.
      if ((mask & 2) != 0) {
         isSystem = true;
      }

      if ((mask & 4) != 0) {
         sectionId = 76;
      }

      if ((mask & 8) != 0) {
         isRandom = false;
      }

      if ((mask & 16) != 0) {
         searchText = "";
      }

      if (request == null) {
         throw new NullPointerException();
      } else {
         // The check runs after the defaults are applied, so an omitted searchText becomes "" and
         // passes. An explicit null throws.
         Intrinsics.checkNotNullParameter(searchText, "searchTextt");
         MartExpressApi api = request.apiService;
         String savedLanguage = PrefsHelper.getString("AppDefaultLanguage", null);
         // The server expects "1" for English and "2" for anything else
         String language;
         if (savedLanguage != null) {
            // "ar" hashes to 97*31+114 = 3121 and "en" to 101*31+110 = 3241. Anything other than
            // an exact "en" gives "2".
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

         // The page size is fixed at 10 and the store id at "3". Arguments follow the order of
         // getPlaylistsBySection.
         api.getPlaylistsBySection("3", 10, page, sectionId, isSystem, language, searchText, isRandom).enqueue(new PlaylistSearchCallback(request));
      }
   }

   public PlaylistSearchRequest(MartExpressApi martExpressApiService) {
      super();
      // A null service is rejected before it is stored.
      Intrinsics.checkNotNullParameter(martExpressApiService, "martExpressApiService");
      this.apiService = martExpressApiService;
      this.liveData = new MutableLiveData<>();
      this.result = new ResultHolder();
   }
}
