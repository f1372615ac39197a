/*
 * Delivers the result of a sections-by-role call to the SectionsByRoleRequest that owns it. It
 * sets a status code and, on 200, the parsed list on that request's result before setting the
 * result on liveData.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.SectionsByRoleModel;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class SectionsByRoleCallback implements Callback<ArrayList<SectionsByRoleModel>> {
    public final SectionsByRoleRequest request;

    public SectionsByRoleCallback(SectionsByRoleRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(Call<ArrayList<SectionsByRoleModel>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // 123 marks a request that never got a response
        this.request.result.statusCode = 123;
        this.request.liveData.setValue(request.result);
    }

    @Override
    public void onResponse( Call<ArrayList<SectionsByRoleModel>> call, Response<ArrayList<SectionsByRoleModel>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Codes other than exactly 200, including other 2xx codes, set 124 and leave data
        // unchanged.
        if (response.raw().code() == 200) {
            request.result.statusCode = 200;
            request.result.data = response.body();
            request.liveData.setValue(request.result);
        } else {
            // 124 marks a response other than 200
            request.result.statusCode = 124;
            request.liveData.setValue(request.result);
        }
    }
}
