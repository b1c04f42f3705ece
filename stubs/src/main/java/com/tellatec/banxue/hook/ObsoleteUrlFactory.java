/*
 * Adapts java.net's HttpURLConnection and HttpsURLConnection to OkHttp. Each connection keeps an
 * Exchange that collects request headers and buffers any written body in memory. The first connect
 * or response getter runs one blocking OkHttp call, and every later getter reuses that cached
 * Response. The https form wraps an http connection and copies its method and output flag across
 * before connecting. It reads the cipher suite and certificates from the response's handshake, and
 * throws SSLPeerUnverifiedException for server certificates before a response exists.
 */
package com.tellatec.banxue.hook;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Handshake;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the OkHttp sample "ObsoleteUrlFactory" that the app copied into this package (it is
 * not published): java.net URL connections whose exchange an OkHttpClient carries out. Request
 * properties become headers, a written body is sent with the method (POST when output is on), and
 * the response's code, headers and body answer the connection's getters.
 */
public final class ObsoleteUrlFactory {
    private ObsoleteUrlFactory() {
    }

    /** The exchange shared by the http and https connections. */
    static final class Exchange {
        final URL url;
        final OkHttpClient client;
        final Map<String, List<String>> requestHeaders = new LinkedHashMap<>();
        ByteArrayOutputStream body;
        Response response;

        Exchange(URL url, OkHttpClient client) {
            this.url = url;
            this.client = client;
        }

        Response execute(String method, boolean doOutput) throws IOException {
            if (response != null) return response;
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, List<String>> e : requestHeaders.entrySet()) {
                for (String v : e.getValue()) builder.addHeader(e.getKey(), v);
            }
            RequestBody requestBody = null;
            if (body != null || (doOutput && !"GET".equals(method))) {
                List<String> type = requestHeaders.get("Content-Type");
                MediaType mediaType = type == null ? null : MediaType.parse(type.get(0));
                requestBody = RequestBody.create(body == null ? new byte[0] : body.toByteArray(), mediaType);
            }
            String m = requestBody != null && "GET".equals(method) ? "POST" : method;
            response = client.newCall(builder.method(m, requestBody).build()).execute();
            return response;
        }

        String header(String name) {
            return response == null ? null : response.header(name);
        }

        Map<String, List<String>> headers() {
            Map<String, List<String>> all = new LinkedHashMap<>();
            if (response != null) {
                for (String name : response.headers().names()) all.put(name, response.headers(name));
            }
            return all;
        }

        String headerKey(int n) {
            return response == null || n < 0 || n >= response.headers().size() ? null : response.headers().name(n);
        }

        String headerValue(int n) {
            return response == null || n < 0 || n >= response.headers().size() ? null : response.headers().value(n);
        }

        void setProperty(String key, String value, boolean add) {
            List<String> values = add ? requestHeaders.get(key) : null;
            if (values == null) {
                values = new ArrayList<>();
                requestHeaders.put(key, values);
            }
            values.add(value);
        }
    }

    public static class HttpUrlConnection extends HttpURLConnection {
        final Exchange exchange;

        public HttpUrlConnection(URL url, OkHttpClient client) {
            super(url);
            exchange = new Exchange(url, client);
        }

        @Override
        public void connect() throws IOException {
            Response response = exchange.execute(method, doOutput);
            connected = true;
            responseCode = response.code();
            responseMessage = response.message();
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return responseCode;
        }

        @Override
        public String getResponseMessage() throws IOException {
            connect();
            return responseMessage;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            if (responseCode >= 400) throw new FileNotFoundException(url.toString());
            return exchange.response.body().byteStream();
        }

        @Override
        public InputStream getErrorStream() {
            Response r = exchange.response;
            return r != null && r.code() >= 400 ? r.body().byteStream() : null;
        }

        @Override
        public OutputStream getOutputStream() {
            if (exchange.body == null) exchange.body = new ByteArrayOutputStream();
            return exchange.body;
        }

        @Override
        public void setRequestProperty(String key, String value) {
            super.setRequestProperty(key, value);
            exchange.requestHeaders.remove(key);
            exchange.setProperty(key, value, false);
        }

        @Override
        public void addRequestProperty(String key, String value) {
            super.addRequestProperty(key, value);
            exchange.setProperty(key, value, true);
        }

        @Override
        public String getRequestProperty(String key) {
            // Gives the last value added, like java.net's URLConnection, but it never checks
            // whether the connection is open, where URLConnection throws IllegalStateException
            // once connected.
            List<String> values = exchange.requestHeaders.get(key);
            return values == null ? null : values.get(values.size() - 1);
        }

        @Override
        public Map<String, List<String>> getRequestProperties() {
            // Returns the live, mutable header map, while java.net's URLConnection returns an
            // unmodifiable view and throws IllegalStateException once connected.
            return exchange.requestHeaders;
        }

        @Override
        public String getHeaderField(String name) {
            try {
                connect();
            } catch (IOException e) {
                return null;
            }
            return exchange.header(name);
        }

        @Override
        public String getHeaderFieldKey(int n) {
            getHeaderField("");
            return exchange.headerKey(n);
        }

        @Override
        public String getHeaderField(int n) {
            getHeaderField("");
            return exchange.headerValue(n);
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            getHeaderField("");
            return exchange.headers();
        }

        @Override
        public void disconnect() {
            if (exchange.response != null) exchange.response.close();
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }

    /** The https form: the same exchange, and the TLS handshake of its response. */
    public static class HttpsUrlConnection extends HttpsURLConnection {
        private final HttpUrlConnection delegate;

        public HttpsUrlConnection(URL url, OkHttpClient client) {
            super(url);
            delegate = new HttpUrlConnection(url, client);
        }

        private Handshake handshake() throws SSLPeerUnverifiedException {
            Response r = delegate.exchange.response;
            if (r == null || r.handshake() == null) throw new SSLPeerUnverifiedException("not connected");
            return r.handshake();
        }

        @Override
        public String getCipherSuite() {
            Response r = delegate.exchange.response;
            return r == null || r.handshake() == null ? null : r.handshake().cipherSuite().javaName();
        }

        @Override
        public Certificate[] getLocalCertificates() {
            Response r = delegate.exchange.response;
            return r == null || r.handshake() == null ? null : r.handshake().localCertificates().toArray(new Certificate[0]);
        }

        @Override
        public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
            return handshake().peerCertificates().toArray(new Certificate[0]);
        }

        @Override
        public void connect() throws IOException {
            delegate.setRequestMethod(method);
            delegate.setDoOutput(doOutput);
            delegate.connect();
            connected = true;
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return delegate.getResponseCode();
        }

        @Override
        public String getResponseMessage() throws IOException {
            connect();
            return delegate.getResponseMessage();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            return delegate.getInputStream();
        }

        @Override
        public InputStream getErrorStream() {
            return delegate.getErrorStream();
        }

        @Override
        public OutputStream getOutputStream() {
            return delegate.getOutputStream();
        }

        @Override
        public void setRequestProperty(String key, String value) {
            delegate.setRequestProperty(key, value);
        }

        @Override
        public void addRequestProperty(String key, String value) {
            delegate.addRequestProperty(key, value);
        }

        @Override
        public String getRequestProperty(String key) {
            return delegate.getRequestProperty(key);
        }

        @Override
        public Map<String, List<String>> getRequestProperties() {
            return delegate.getRequestProperties();
        }

        @Override
        public String getHeaderField(String name) {
            return delegate.getHeaderField(name);
        }

        @Override
        public String getHeaderFieldKey(int n) {
            return delegate.getHeaderFieldKey(n);
        }

        @Override
        public String getHeaderField(int n) {
            return delegate.getHeaderField(n);
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            return delegate.getHeaderFields();
        }

        @Override
        public void disconnect() {
            delegate.disconnect();
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
