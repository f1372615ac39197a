/*
 * Completes a language-list request: the callback writes a status code, and on HTTP 200 the parsed
 * list, into the LanguagesRequest's result. It then sets that same object on its liveData.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.LanguageModel;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class LanguagesCallback implements Callback<ArrayList<LanguageModel>> {
    public final LanguagesRequest request;

    public LanguagesCallback(LanguagesRequest request) {
        this.request = request;
    }
    @Override
    public void onFailure(Call<ArrayList<LanguageModel>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // 123 marks a request that never got a response
        request.result.statusCode = 123;
        // The same ResultHolder instance is set each time, so observers receive an object whose
        // fields were changed in place.
        request.liveData.setValue(request.result);
    }

    @Override
    public void onResponse(Call<ArrayList<LanguageModel>> call, Response<ArrayList<LanguageModel>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.raw().code() == 200) {
            request.result.statusCode = 200;
            request.result.data = response.body();
            request.liveData.setValue(request.result);
        } else {
            // 124 marks a response other than 200
            request.result.statusCode = 124;
            // On any code but 200, data keeps the value from the previous success.
            request.liveData.setValue(request.result);
        }
    }

}
