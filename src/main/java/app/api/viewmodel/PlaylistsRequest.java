/*
 * Fetches a page of playlists. fetchPlaylists applies the mask defaults, picks the language code
 * from saved preferences, calls getPlaylists with ConstantKeys.uuid and enqueues a
 * PlaylistsCallback. That callback fills this object's result and sets it on liveData.
 */
package app.api.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.MartExpressApi;
import app.common.ConstantKeys;
import app.common.PrefsHelper;
import app.library.model.ResultHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistsRequest {
   public MartExpressApi apiService;
   public MutableLiveData<ResultHolder> liveData;
   public ResultHolder result;

   // Each mask bit selects the default of one argument
   public static void fetchPlaylists(PlaylistsRequest request, int page, boolean isSystem, boolean isRandom, int mask) {
      // Bit 1 is not tested, so page is always used as passed. For example, mask 6 sets isSystem
      // and isRandom to false.
      if ((mask & 2) != 0) {
         isSystem = false;
      }

      if ((mask & 4) != 0) {
         isRandom = false;
      }

      // A null request throws before the preference read or any network call.
      if (request == null) {
         throw new NullPointerException();
      } else {
         MartExpressApi api = request.apiService;
         String savedLanguage = PrefsHelper.getString("AppDefaultLanguage", null);
         // The server expects "1" for English and "2" for anything else
         String language;
         if (savedLanguage != null) {
            int hashCode = savedLanguage.hashCode();
            // Hash 3121 goes straight to "2" without an equals check. The fallback is also "2", so
            // a colliding string yields the same code. Only a string with hash 3241 that equals
            // "en" gives "1".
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

         // The page size is fixed at 10 and the store id at "3". ConstantKeys.uuid is read at
         // call time.
         api.getPlaylists("3", 10, page, isSystem, language, isRandom, ConstantKeys.uuid).enqueue(new PlaylistsCallback(request));
      }
   }

   public PlaylistsRequest(MartExpressApi martExpressApiService) {
      super();
      Intrinsics.checkNotNullParameter(martExpressApiService, "martExpressApiService");
      this.apiService = martExpressApiService;
      this.liveData = new MutableLiveData<>();
      this.result = new ResultHolder();
   }
}
