package app.player;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.api.AuthInterceptor;
import app.api.MartExpressApi;

import com.evranix.masterPackage.application.MyApplication;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory extends Lambda implements Function1 {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(1);
    }

    /**
     * Each call builds a new client, Retrofit instance and proxy; nothing is cached between calls.
     */
    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((NoArgSimpleBindingKodein) obj, "$receiver");

        // HTTP client carrying the auth interceptor
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Object service = new Retrofit.Builder()
                .baseUrl(MyApplication.getBaseUrl())
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(MartExpressApi.class);
        return (MartExpressApi) service;
    }
}
