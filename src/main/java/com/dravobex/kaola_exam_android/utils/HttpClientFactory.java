package com.dravobex.kaola_exam_android.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp clients for the Retrofit builders, with the 30 second timeouts the download client in
 * ScheduleCardFragment uses.
 */
public class HttpClientFactory {

    private static OkHttpClient client;

    /** A new client on each call. */
    public static OkHttpClient createClient() {
        // Each call builds a client with its own connection pool and dispatcher; getClient()
        // shares one.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /** One client shared by its callers, created on first use. */
    public static synchronized OkHttpClient getClient() {
        // Synchronized, so concurrent first calls cannot build two clients.
        if (client == null) {
            client = createClient();
        }
        return client;
    }
}
