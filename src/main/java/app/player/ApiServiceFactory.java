/*
 * Builds the network API service for a dependency-injection binding. invoke makes an OkHttp client
 * carrying an auth interceptor, then configures Retrofit with the application's base URL, a
 * coroutine call adapter, a Gson converter and a main-thread callback executor. Before creating
 * the proxy, it walks the service interface and all its super-interfaces, and rejects a
 * non-interface service type or any type in that hierarchy that declares type parameters. The
 * shared INSTANCE serves as the function object.
 */
package app.player;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.api.AuthInterceptor;
import app.api.MartExpressApi;

import com.evranix.masterPackage.application.MyApplication;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory extends Lambda implements Function1 {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        // Arity 1 matches the single receiver argument of Function1.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The receiver must be non-null, though nothing else here reads it.
        Intrinsics.checkNotNullParameter((NoArgSimpleBindingKodein) obj, "$receiver");

        // HTTP client carrying the auth interceptor
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor();
        clientBuilder.interceptors().add(authInterceptor);
        OkHttpClient client = clientBuilder.build();

        ArrayList<Converter.Factory> converterFactories = new ArrayList<>();
        ArrayList<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
        // Both checks test the same client; the built OkHttpClient becomes Retrofit's call
        // factory.
        okhttp3.Call.Factory callFactory = Objects.requireNonNull(Objects.requireNonNull(client, "client == null"), "factory == null");
        String url = MyApplication.getBaseUrl();
        Objects.requireNonNull(url, "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL.
        HttpUrl baseUrl = HttpUrl.get(url);
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        callAdapterFactories.add(Objects.requireNonNull(CoroutineCallAdapterFactory.create(), "factory == null"));
        Gson gson = new Gson();
        converterFactories.add(Objects.requireNonNull(GsonConverterFactory.create(gson), "factory == null"));

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posting to the main looper delivers response callbacks on the UI thread.
        Executor callbackExecutor = mainHandler::post;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().callFactory(callFactory).baseUrl(baseUrl).callbackExecutor(callbackExecutor);
        retrofitBuilder.callAdapterFactories().addAll(callAdapterFactories);
        retrofitBuilder.converterFactories().addAll(converterFactories);
        Retrofit retrofit = retrofitBuilder.build();

        // The service type and every interface it extends must be non-generic interfaces
        if (!MartExpressApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first queue seeded with the service interface; each removed type appends its own
        // interfaces, so every ancestor is checked, and one reached by two paths is checked twice.
        ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
        pending.add(MartExpressApi.class);
        while (!pending.isEmpty()) {
            Class<?> candidate = pending.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                // The extra clause names the service only when the offending type is an inherited
                // interface.
                if (candidate != MartExpressApi.class) {
                    message.append(" which is an interface of ");
                    message.append(MartExpressApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(pending, candidate.getInterfaces());
        }
        // Every call on the returned interface goes to the Retrofit.create handler.
        return retrofit.create(MartExpressApi.class);
    }
}
