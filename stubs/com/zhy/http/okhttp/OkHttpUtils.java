package com.zhy.http.okhttp;

// Stand-in for the unserved okhttputils library: holds the OkHttpClient that the app installs
// with initClient, for the app's requests (getInstance().getOkHttpClient()).

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private OkHttpClient mOkHttpClient;

    private OkHttpUtils() {
    }

    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        // Each call replaces the client, while okhttputils keeps only the first one installed.
        INSTANCE.mOkHttpClient = okHttpClient;
        return INSTANCE;
    }

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /** The client installed by initClient; null before. */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
