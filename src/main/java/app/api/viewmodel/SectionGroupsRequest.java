/*
 * Carries the API service together with the LiveData and the reused ResultHolder that
 * SectionGroupsCallback fills in.
 */
package app.api.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.MartExpressApi;
import app.library.model.ResultHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SectionGroupsRequest {
   public MartExpressApi apiService;
   public MutableLiveData<ResultHolder> liveData;
   public ResultHolder result;

   public SectionGroupsRequest(MartExpressApi martExpressApiService) {
      super();
      // A null service throws here, at construction.
      Intrinsics.checkNotNullParameter(martExpressApiService, "martExpressApiService");
      this.apiService = martExpressApiService;
      this.liveData = new MutableLiveData<>();
      this.result = new ResultHolder();
   }
}
