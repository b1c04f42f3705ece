/*
 * Holds one lazily built Retrofit client, whose base URL comes from BLiveConstants for the current
 * deployType, and hands out its ApiService. Creation goes through the nested holder. destroy
 * clears both static references, so the next getApiService builds a new client.
 */
package com.baijiayun.blive.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private final static int TIME_OUT = 10;
    private static RetrofitManager retrofitManager;
    /**
     * Read only when the instance is built. It must be set before the first getApiService call, or
     * followed by destroy, for a change to take effect.
     */
    public static int deployType;

    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    private ApiService apiService;

    public static void destroy() {
        if (retrofitManager != null) {
            SingletonHolder.destroy();
            retrofitManager = null;
        }
    }

    public static ApiService getApiService() {
        if (retrofitManager == null) {
            retrofitManager = getRetrofitManager();
        }
        return retrofitManager.apiService;
    }

    public static RetrofitManager getRetrofitManager() {
        return SingletonHolder.SingletonHolder();
    }

    private void initOkHttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS).build();
    }

    private void initRetrofit() {
        String baseUrl = BLiveConstants.getHostUrl(deployType);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    private RetrofitManager() {
        // The OkHttp client must exist before initRetrofit, which attaches it to the builder.
        initOkHttpClient();
        initRetrofit();
    }

    public static class SingletonHolder {
        private static RetrofitManager INSTANCE;

        private SingletonHolder() {
        }

        /**
         * Unsynchronized lazy creation: the first call builds the instance, and later calls return
         * that same one until destroy.
         */
        private static RetrofitManager SingletonHolder() {
            if (null == INSTANCE) {
                INSTANCE = new RetrofitManager();
            }
            return INSTANCE;
        }

        private static void destroy() {
            INSTANCE = null;
        }
    }

}
