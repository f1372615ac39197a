/*
 * Handles a playlist search. It sets statusCode to 200, 123 or 124 on the request's shared result,
 * stores the body only on 200, and sets the result on liveData in every case.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.Playlist;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class PlaylistSearchCallback implements Callback<ArrayList<Playlist>> {
   public final PlaylistSearchRequest request;

   public PlaylistSearchCallback(PlaylistSearchRequest request) {
      this.request = request;
   }

   @Override
   public void onFailure(Call<ArrayList<Playlist>> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      // 123 marks a request that never got a response
      this.request.result.statusCode = 123;
      this.request.liveData.setValue(this.request.result);
   }

   @Override
   public void onResponse(Call<ArrayList<Playlist>> call, Response<ArrayList<Playlist>> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      // A response such as 201 is treated like an error because the check is for 200 exactly, not
      // for any successful code.
      if (response.raw().code() == 200) {
         this.request.result.statusCode = 200;
         this.request.result.data = response.body();
         this.request.liveData.setValue(this.request.result);
      } else {
         // 124 marks a response other than 200
         this.request.result.statusCode = 124;
         // data is left as it was, so after an earlier success it still holds that earlier list.
         this.request.liveData.setValue(this.request.result);
      }

   }
}
