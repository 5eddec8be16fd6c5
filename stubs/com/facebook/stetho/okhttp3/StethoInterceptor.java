package com.facebook.stetho.okhttp3;

// Stand-in for the unserved Stetho OkHttp interceptor, whose debugging bridge to a desktop
// browser is a host: each call is passed on unchanged.

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Unlike Stetho's interceptor, nothing reaches Chrome DevTools; the call passes on
        // unchanged.
        return chain.proceed(chain.request());
    }
}
