package app.api;

import android.os.Build;

import app.common.ConstantKeys;

import s.d0;
import s.i0;
import s.x;

public final class AuthInterceptor implements x {
    @Override
    public i0 a(x.a chain) {
        d0 request = chain.h();
        d0.a builder = new d0.a(request);
        // Every header is rebuilt on each call, so a changed ConstantKeys.uuid shows up in the
        // next request built here.
        builder.b("Authorization", "Bearer " + "YOUR_API_TOKEN");
        builder.c.e("Content-Type", "application/json");
        builder.b("X-MobileInfo", "Android, version=" + Build.VERSION.SDK_INT);
        builder.c.e("X-Store", "3");
        builder.c.e("X-CustomerId", "");
        builder.b("userId", ConstantKeys.uuid);
        builder.c.e("X-Version", "V1");
        builder.c(request.c, request.e_3);
        return chain.c(builder.a());
    }
}
