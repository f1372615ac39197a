/*
 * Records the outcome of a store-configuration call in the StoreConfigRequest's result and sets
 * that result on liveData.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.StoreConfigrationModel;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StoreConfigCallback implements Callback<StoreConfigrationModel> {
   public final StoreConfigRequest request;

   public StoreConfigCallback(StoreConfigRequest request) {
      this.request = request;
   }

   @Override
   public void onFailure(Call<StoreConfigrationModel> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      // 123 marks a request that never got a response
      this.request.result.statusCode = 123;
      this.request.liveData.setValue(this.request.result);
   }

   @Override
   public void onResponse(Call<StoreConfigrationModel> call, Response<StoreConfigrationModel> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      // On 200 the parsed body is stored; any other code sets 124 and leaves data as it was.
      if (response.raw().code() == 200) {
         this.request.result.statusCode = 200;
         this.request.result.data = response.body();
      } else {
         // 124 marks a response other than 200
         this.request.result.statusCode = 124;
      }

      // One setValue after the branch covers both paths, so the result is published whichever
      // branch ran.
      this.request.liveData.setValue(this.request.result);
   }
}
