/*
 * Turns the outcome of a getArtists call into a status code on the owning ArtistPageRequest's
 * shared result and sets that result on its liveData.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.ArtistResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ArtistResponseCallback implements Callback<ArtistResponse> {
   public final ArtistPageRequest request;

   public ArtistResponseCallback(ArtistPageRequest request) {
      this.request = request;
   }

   @Override
   public void onFailure(Call<ArtistResponse> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      // 123 marks a request that never got a response
      this.request.result.statusCode = 123;
      this.request.liveData.setValue(this.request.result);
   }

   @Override
   public void onResponse(Call<ArtistResponse> call, Response<ArtistResponse> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      // Only exactly 200 counts as success, so other 2xx codes also take the 124 path. Neither
      // that path nor onFailure clears data, so data keeps any body from an earlier success.
      if (response.raw().code() == 200) {
         this.request.result.statusCode = 200;
         this.request.result.data = response.body();
         this.request.liveData.setValue(this.request.result);
      } else {
         // 124 marks a response other than 200
         this.request.result.statusCode = 124;
         this.request.liveData.setValue(this.request.result);
      }

   }
}
