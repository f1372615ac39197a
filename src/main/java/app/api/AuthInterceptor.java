/*
 * Adds the same fixed set of headers to every outgoing OkHttp request, then passes the rebuilt
 * request on down the chain with its original method and body.
 */
package app.api;

import android.os.Build;

import app.common.ConstantKeys;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The addHeader lines append to any value the request already has under that name, while
        // the header() lines replace it.
        builder.addHeader("Authorization", "Bearer " + "YOUR_API_TOKEN");
        builder.header("Content-Type", "application/json");
        builder.addHeader("X-MobileInfo", "Android, version=" + Build.VERSION.SDK_INT);
        builder.header("X-Store", "3");
        builder.header("X-CustomerId", "");
        builder.addHeader("userId", ConstantKeys.uuid);
        builder.header("X-Version", "V1");
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
