/*
 * Publishes the outcome of a section-groups call on the SectionGroupsRequest's liveData, after
 * writing a status code into its shared result.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.SectionGroupModel;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class SectionGroupsCallback implements Callback<ArrayList<SectionGroupModel>> {
   public final SectionGroupsRequest request;

   public SectionGroupsCallback(SectionGroupsRequest request) {
      this.request = request;
   }

   @Override
   public void onFailure(Call<ArrayList<SectionGroupModel>> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      // 123 marks a request that never got a response
      this.request.result.statusCode = 123;
      this.request.liveData.setValue(this.request.result);
   }

   @Override
   public void onResponse(Call<ArrayList<SectionGroupModel>> call, Response<ArrayList<SectionGroupModel>> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      // Only a raw code of exactly 200 counts as success.
      if (response.raw().code() == 200) {
         this.request.result.statusCode = 200;
         this.request.result.data = response.body();
         this.request.liveData.setValue(this.request.result);
      } else {
         // 124 marks a response other than 200
         this.request.result.statusCode = 124;
         // This path also overwrites data. Retrofit's body() is null for a non-2xx code, so an
         // earlier list is cleared, while a 201 stores its parsed body under status 124.
         this.request.result.data = response.body();
         this.request.liveData.setValue(this.request.result);
      }

   }
}
