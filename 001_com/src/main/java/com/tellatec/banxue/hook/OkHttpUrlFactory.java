/*
 * Swaps a URLConnection for one backed by a new OkHttpClient when the connection's text contains
 * either of two host substrings, and otherwise returns the connection it was given. A JSON app
 * config read from local storage can turn the swap off. The safe variant wraps the whole process
 * so that any Exception falls back to the original connection.
 */
package com.tellatec.banxue.hook;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.core.SpHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * OkHttp URL 工厂（替换默认的 UrlConnection）
 */
public class OkHttpUrlFactory {

    /**
     * 对 qcloud.com 及点播域名的请求改用 OkHttp 连接；配置 httpIntercept 为 false 时返回原连接
     */
    public static URLConnection createOkHttpUrlConnection(URLConnection urlConnection) throws MalformedURLException {
        try {
            String json = SpHelper.getInstance("config").getString("dbj_android_app_config", "");
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = JSON.parseObject(json);
                Boolean httpIntercept = jsonObject.getBoolean("httpIntercept");
                // Only an explicit false disables the swap; a missing key gives null, and the swap
                // goes ahead.
                if (Boolean.FALSE.equals(httpIntercept)) {
                    return urlConnection;
                }
            }
        } catch (Error e) {
            return urlConnection;
        }
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

        String url = urlConnection.getURL().toString();
        URL newURL = new URL(url);
        String protocol = newURL.getProtocol().toLowerCase();
        URLConnection newUrlConnection = urlConnection;
        // The match is a substring test on the connection's string form, not on the parsed host.
        boolean vodUrl = urlConnection.toString().contains("qcloud.com") || urlConnection.toString().contains("vod.app-host.example");
        if (protocol.equalsIgnoreCase("http") && vodUrl) {
            return new ObsoleteUrlFactory.HttpUrlConnection(newURL, okHttpClient);
        } else if (protocol.equalsIgnoreCase("https") && vodUrl) {
            newUrlConnection = new ObsoleteUrlFactory.HttpsUrlConnection(newURL, okHttpClient);
        }
        return newUrlConnection;
    }

    public static URLConnection createOkHttpUrlConnectionSafely(URLConnection urlConnection) {
        try {
            HttpUrl httpUrl = HttpUrl.parse(urlConnection.getURL().toString());
            // 无法解析的地址在此抛出异常，返回原连接
            httpUrl.host();
            return createOkHttpUrlConnection(urlConnection);
        } catch (Exception e) {
            e.printStackTrace();
            return urlConnection;
        }
    }
}
