/*
 * Bundles the API service with the ResultHolder and LiveData that StoreConfigCallback writes to
 * and publishes.
 */
package app.api.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.MartExpressApi;
import app.library.model.ResultHolder;
import kotlin.jvm.internal.Intrinsics;

public final class StoreConfigRequest {
   public MartExpressApi apiService;
   public ResultHolder result;
   public MutableLiveData<ResultHolder> liveData;

   public StoreConfigRequest(MartExpressApi martExpressApiService) {
      super();
      // Construction fails on a null service, before result and liveData are created.
      Intrinsics.checkNotNullParameter(martExpressApiService, "martExpressApiService");
      this.apiService = martExpressApiService;
      this.result = new ResultHolder();
      this.liveData = new MutableLiveData<>();
   }
}
