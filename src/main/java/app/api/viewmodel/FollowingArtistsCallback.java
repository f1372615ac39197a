/*
 * Reports a following-artists request back to the ArtistsViewModel that created it. It writes a
 * status and body into that model's currentResult and sets that object on liveResult.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.UserFollowingArtistsResponce;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FollowingArtistsCallback implements Callback<UserFollowingArtistsResponce> {
    public final ArtistsViewModel request;
    public FollowingArtistsCallback(ArtistsViewModel request) {
        this.request = request;
    }
    @Override
    public void onFailure(Call<UserFollowingArtistsResponce> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // 123 marks a request that never got a response
        request.currentResult.statusCode = 123;
        request.liveResult.setValue(request.currentResult);
    }

    @Override
    public void onResponse(Call<UserFollowingArtistsResponce> call, Response<UserFollowingArtistsResponce> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The test is on the raw HTTP code, so only 200 itself succeeds and a 201 or 204 is
        // reported as 124.
        if (response.raw().code() == 200) {
            request.currentResult.statusCode = 200;
            request.currentResult.data = response.body();
            request.liveResult.setValue(request.currentResult);
        } else {
            // 124 marks a response other than 200
            request.currentResult.statusCode = 124;
            request.liveResult.setValue(request.currentResult);
        }
    }

}
