/*
 * Turns the outcome of a track list call into a status code on the request's ResultHolder and
 * pushes it through the request's LiveData. A 200 response sets the status and the body, any other
 * HTTP code sets 124, and a call that got no response sets 123.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.Track;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Publishes the track list outcome by overwriting the request's single ResultHolder and posting
 * that same object.
 */
public final class TracksRequestCallback implements Callback<ArrayList<Track>> {
   /**
    * Shared with the request. Each outcome mutates request.result, so a holder kept by an observer
    * changes along with it.
    */
   public final TracksRequest request;

   public TracksRequestCallback(TracksRequest request) {
      this.request = request;
   }

   @Override
   public void onFailure(Call<ArrayList<Track>> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      // 123 marks a request that never got a response
      this.request.result.statusCode = 123;
      // setValue needs the main thread, so this relies on Retrofit delivering callbacks there.
      this.request.liveData.setValue(this.request.result);
   }

   @Override
   public void onResponse(Call<ArrayList<Track>> call, Response<ArrayList<Track>> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      // Only an exact 200 is success, so any other 2xx becomes 124.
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
