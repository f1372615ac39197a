package app.player;

import app.api.AuthInterceptor;
import app.api.MartExpressApi;

import com.evranix.masterPackage.application.MyApplication;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ApiServiceFactory extends f.y.c.k_2 implements f.y.b.l_2<i.a.a.m0.m_2, MartExpressApi> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(1);
    }

    /**
     * Each call builds a new client, Retrofit instance and proxy; nothing is cached between calls.
     */
    @Override
    public Object f(Object obj) {
        f.y.c.j.e((i.a.a.m0.m_2) obj, "$receiver");

        // HTTP client carrying the auth interceptor
        s.a0.a clientBuilder = new s.a0.a();
        AuthInterceptor authInterceptor = new AuthInterceptor();
        // The interceptor joins the builder's list before the client is created from that builder.
        clientBuilder.c_3.add(authInterceptor);
        s.a0 client = new s.a0(clientBuilder);

        v.z platform = v.z.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        s.f_2.a callFactory = Objects.requireNonNull((s.f_2.a) Objects.requireNonNull(client, "client == null"), "factory == null");
        MyApplication.getBaseUrl();
        Objects.requireNonNull("https://api2.service.example/api/", "baseUrl == null");
        s.w.a urlBuilder = new s.w.a();
        urlBuilder.e(null, "https://api2.service.example/api/");
        s.w baseUrl = urlBuilder.b();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.g;
        // The base path must end in a slash: "/api/" splits into ["api", ""] and passes, while
        // "/api" gives ["api"] and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        callAdapterFactories.add((v.e.a) Objects.requireNonNull(new n.h.a.a.a.a.c(null), "factory == null"));
        n.g.d.j gson = new n.g.d.j();
        converterFactories.add((v.h.a) Objects.requireNonNull(new v.j0.a.a(gson), "factory == null"));

        s.f_2.a resolvedCallFactory = callFactory == null ? new s.a0(new s.a0.a()) : callFactory;
        Executor callbackExecutor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        v.i_2 defaultCallAdapterFactory = new v.i_2(callbackExecutor);
        // Added factories stay ahead of the platform defaults; when platform.a is true, v.g.a goes
        // in before v.i_2.
        allCallAdapterFactories.addAll(platform.a ? Arrays.asList(new v.e.a[]{v.g.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
        // Capacity counts every entry: v.c, one Gson factory and, with platform.a true, v.v_2.a
        // give 1 + 1 + 1 = 3.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        allConverterFactories.add(new v.c());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(v.v_2.a) : Collections.emptyList());
        v.e0 retrofit = new v.e0(resolvedCallFactory, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);

        // The service type and every interface it extends must be non-generic interfaces
        if (!MartExpressApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Super-interfaces are walked breadth first, so a generic parent is rejected too and named
        // in the message.
        ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
        pending.add(MartExpressApi.class);
        while (!pending.isEmpty()) {
            Class<?> candidate = pending.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != MartExpressApi.class) {
                    message.append(" which is an interface of ");
                    message.append(MartExpressApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(pending, candidate.getInterfaces());
        }
        if (retrofit.f) {
            v.z validationPlatform = v.z.c;
            for (Method method : MartExpressApi.class.getDeclaredMethods()) {
                // Static methods are always skipped; default methods are skipped only when
                // validationPlatform.a is true.
                if (!(validationPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every call on the returned interface goes to the v.d0 handler.
        Object service = Proxy.newProxyInstance(MartExpressApi.class.getClassLoader(), new Class[]{MartExpressApi.class},
                new v.d0(retrofit, MartExpressApi.class));
        return (MartExpressApi) service;
    }
}
