/*
 * Central HTTP helper built on a single OkHttpClient: each request is passed through createCall,
 * which rewrites its URL via urlMappings, and is then run asynchronously (enqueueRequest),
 * synchronously (executeSync, executeForType) or streamed to disk (downloadFile, which hands
 * resumed downloads to ResumeDownloadCallback). Results reach NetWorkCallback objects through an
 * IDeliver chosen per dispatcher: start first, then success and finish, or error, or cancel.
 * Failures are written to a log file and to the network error store, and timeouts or unknown hosts
 * empty the connection pool. Cookies are held in memory per host, and extraCookies overrides
 * same-named cookies on every request.
 */
package component.net.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.IOUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import component.net.callback.DownloadFileCallback;
import component.net.callback.DownloadProgressCallback;
import component.net.callback.NetWorkCallback;
import component.net.deliver.IDeliver;
import component.net.deliver.MainThreadDeliver;
import component.net.deliver.NativeDeliver;
import component.net.dispatcher.CommonDispatcher;
import component.net.dispatcher.DownLoadDispatcher;
import component.net.dispatcher.IDispatcher;
import component.net.exception.NetWorkException;
import component.net.interceptor.LoggerInterceptor;
import component.net.interceptor.NetErrorFileInterceptor;
import app.core.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtil implements HttpEvent {


    /**
     * Read only by the constructor, so it must be set before the first getInstance call; when true
     * the client also logs through LoggerInterceptor and exposes its traffic to Stetho.
     */
    public static  boolean debug = false;

    /**
     * Like debug, this only takes effect if it is set before the singleton is created.
     */
    public static boolean trustAllCerts = false ;//true 时用 TrustAllCertsUtil 的证书与主机名校验

    /**
     * The instance is built lazily on the first call, when Holder is initialised; class
     * initialisation makes that happen exactly once, even across threads.
     */
    public static OkHttpUtil getInstance() {
        return OkHttpUtil.Holder.INSTANCE;
    }


    public static class Holder {
        public static final OkHttpUtil INSTANCE = new OkHttpUtil();

        private Holder() {}
    }

    /**
     * Cancels each queued and running call whose request tag equals the given one, holding the
     * dispatcher's monitor across both scans. The enqueue callbacks in this class report a
     * cancelled call through deliverCancel when onFailure sees isCanceled.
     */
    public void cancelByTag(Object tag) {
        Dispatcher dispatcher = OkHttpUtil.getInstance().getClient().dispatcher();
        synchronized (dispatcher) {
            for (Call call : dispatcher.queuedCalls()) {
                if (call.request().tag().equals(tag)) {
                    call.cancel();
                }
            }
            for (Call call : dispatcher.runningCalls()) {
                if (call.request().tag().equals(tag))
                    call.cancel();
            }
        }
    }

    public OkHttpClient client;

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Dispatchers flagged isNativeDeliver get nativeDeliver; all others get mainDeliver, whose
     * Handler posts callbacks to the Android main thread.
     */
    public final IDeliver selectDeliver(IDispatcher dispatcher) {
        return dispatcher.isNativeDeliver() ? nativeDeliver : mainDeliver;
    }

    public MainThreadDeliver mainDeliver;
    public NativeDeliver nativeDeliver;
    /**
     * Prefix-to-replacement table that mapUrl consults for every call; its values must be Strings
     * because mapUrl casts them.
     */
    public Map<String, Object> urlMappings;

    private OkHttpUtil() {
        // In-memory cookie store keyed by host name only, so cookies are shared across the ports
        // and paths of a host and are lost when the process ends.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Replaces the host's whole list with this response's cookies instead of merging
                // them.
                OkHttpUtil.this.cookies.put(url.host(), cookies);
            }

            @Override
            public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                // Works on a copy so the stored list is not altered while it is being filtered.
                List<Cookie> cks = OkHttpUtil.this.cookies.get(url.host());
                List<Cookie> runs;
                if (cks == null) {
                    runs = new ArrayList<>();
                } else {
                    runs = new ArrayList<>(cks);
                }
                if (extraCookies.size() == 0) {
                    return runs;
                }
                // Drops stored cookies whose names appear in extraCookies, then appends the extra
                // values parsed against this URL; for example, stored a=1, b=2 with extraCookies
                // {b=9} yields a=1, b=9.
                for (Iterator<Cookie> iterator = runs.iterator(); iterator.hasNext(); ) {
                    String name = iterator.next().name();
                    if (extraCookies.containsKey(name)) {
                        iterator.remove();
                    }
                }
                for (Map.Entry<String, String> entry : extraCookies.entrySet()) {
                    runs.add(Cookie.parse(url, entry.getKey() + "=" + entry.getValue()));
                }
                // Writes the merged list back, so the override stays stored for this host even if
                // extraCookies later changes.
                OkHttpUtil.this.cookies.put(url.host(), runs);
                return runs;
            }
        });

        OkHttpClient.Builder clientBuilder = builder
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15,TimeUnit.SECONDS)
                .writeTimeout(15,TimeUnit.SECONDS);
        // 网络拦截器
        clientBuilder.addInterceptor(new NetErrorFileInterceptor());

        // LoggerInterceptor runs at application level, while Stetho is added as a network
        // interceptor so it sees the request as actually sent.
        if (OkHttpUtil.debug) {//Debug模式时
            clientBuilder.addInterceptor(new LoggerInterceptor());
            //Stetho的okhttp拦截器
            clientBuilder.addNetworkInterceptor(new StethoInterceptor());
        }

        // Replaces the default hostname verifier and SSL socket factory with the ones from
        // TrustAllCertsUtil.
        if (OkHttpUtil.trustAllCerts){//TrustAllCertsUtil 的证书与主机名校验
            //SSL证书信任管理器
            final X509TrustManager trustManager = TrustAllCertsUtil.getTrustManager();
            SSLSocketFactory sslSocketFactory = TrustAllCertsUtil.getSslSocketFactory();
            //设置连接方式
            clientBuilder.hostnameVerifier(new TrustAllCertsUtil.TrustAllHostnameVerifier());
            clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
        }

        client = clientBuilder.build();

        // Main-thread delivery is bound to the main Looper, so it still targets the UI thread when
        // the singleton is first created on another thread.
        mainDeliver = new MainThreadDeliver(
                new Handler(Looper.getMainLooper())
        );

        nativeDeliver = new NativeDeliver();
        urlMappings = new HashMap<>();
    }

    /**
     * Shared with the cookie jar above; it is public, so callers can read or clear stored cookies
     * by host.
     */
    public HashMap<String, List<Cookie>> cookies = new HashMap<>();
    /**
     * Name/value pairs added to every request for every host, overriding stored cookies of the
     * same name.
     */
    public HashMap<String, String> extraCookies = new HashMap<>();


    /**
     * Runs the request on OkHttp's dispatcher threads: start is delivered before enqueue, then
     * success plus finish, error, or cancel. A null callback still sends the request but delivers
     * nothing.
     */
    public <T> void enqueueRequest(final CommonDispatcher dispatcher, final NetWorkCallback<T> callback) {
        final Call call = createCall(dispatcher.request);
        final IDeliver deliver = selectDeliver(dispatcher);
        if (callback != null) {
            deliver.deliverStart(callback);
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                logFailure(call,e.toString());
                // 当网络异常，关闭所有链接
                evictStaleConnections(e);
                // Cancellation through cancelByTag or Call.cancel arrives here and is reported as
                // cancel rather than error.
                if (call.isCanceled()) {
                    if (callback != null) {
                        deliver.deliverCancel(callback);
                    }
                } else {
                    if (callback != null) {
                        deliver.deliverError(callback, e);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    try {
                        // Only 2xx responses are parsed; the subclass hook runs first, then
                        // parseResponseBody converts the body to the callback's type argument.
                        if (response.isSuccessful()) {
                            //这里父类不做任何操作，用来给子类留出机会
                            onResponseReceived(call, response);
                            //不同的callback解析 不同的数据类型
                            if (callback != null) {
                                T result = parseResponseBody(response, callback);
                                deliver.deliverSuccess(callback, result);
                                deliver.deliverFinish(callback);
                            }
                        } else {
                            logFailure(call, "");
                            if (callback != null) {
                                // A non-2xx status is reported as a NetWorkException carrying the
                                // HTTP code and reason phrase; finish is not delivered on this
                                // path.
                                deliver.deliverError(callback, new NetWorkException(response.code(), response.message()));
                            }
                        }
                    } catch (Exception e) {
                        logFailure(call, e.toString());

                        // 当网络异常，关闭所有链接
                        evictStaleConnections(e);
                        if (callback != null) {
                            deliver.deliverError(callback, e);
                        }
                    } catch (Throwable e) {
                        // Throwables other than Exception are wrapped, so deliverError always
                        // receives an Exception; the connection pool is not evicted for them.
                        logFailure(call, e.toString());
                        e.printStackTrace();
                        if (callback != null) {
                            deliver.deliverError(callback, new Exception(e));
                        }
                    }
                } finally {
                    // Closing here releases the connection whichever path was taken above.
                    if (response != null) {
                        response.close();
                    }
                }
            }
        });
    }


    /**
     * Uses the same delivery sequence as enqueueRequest but blocks the calling thread for the
     * whole exchange, so on Android it must not run on the main thread.
     */
    public <T> void executeSync(final CommonDispatcher dispatcher, final NetWorkCallback<T> callback) {
        Response response = null;
        Call call = createCall(dispatcher.request);
        IDeliver deliver = selectDeliver(dispatcher);
        if (callback != null) {
            deliver.deliverStart(callback);
        }

        try {
            response = call.execute();

            if (response.isSuccessful()) {
                //这里父类不做任何操作，用来给子类留出机会
                onResponseReceived(call, response);

                //不同的callback解析 不同的数据类型
                if (callback != null){
                    deliver.deliverSuccess(callback, parseResponseBody(response, callback));
                    deliver.deliverFinish(callback);
                }
            } else {
                logFailure(call,"");
                if (callback != null) {
                    deliver.deliverError(callback, new NetWorkException(response.code(), response.message()));
                }
            }
        } catch (Exception e) {
            logFailure(call,e.toString());
            // 当网络异常，关闭所有链接
            evictStaleConnections(e);
            if (callback != null) {
                deliver.deliverError(callback, e);
            }
        }catch (Throwable e){
            logFailure(call,e.toString());
            e.printStackTrace();
            if (callback != null) {
                deliver.deliverError(callback, new Exception(e));
            }
        }finally {
            if (response != null){
                response.close();
            }
        }
    }

    /**
     * Blocking call that returns the body as an InputStream, a String or an object of clazz bound
     * by fastjson. Exceptions are logged and rethrown, and a non-2xx response throws
     * NetWorkException; an Error is only logged, and the method then returns null.
     */
    public <T> T executeForType(final CommonDispatcher dispatcher, Class<T> clazz) throws Exception {
        Response response = null;
        boolean streamReturned = false;
        Call call = createCall(dispatcher.request);
        try {
            response = call.execute();
            if (response.isSuccessful()) {
                //这里父类不做任何操作，用来给子类留出机会
                onResponseReceived(call, response);
                // A stream result leaves the response open, so the caller owns closing that
                // stream; streamReturned stops the finally block from closing it.
                if (clazz.isAssignableFrom(InputStream.class)){
                    streamReturned = true;
                    return (T) response.body().byteStream();
                }
                String rs = response.body().string();
                if (clazz.isAssignableFrom(String.class)){
                    return (T) rs;
                }
                // The body must be a JSON object; it is parsed, re-serialised and then bound to
                // clazz.
                JSONObject json = JSON.parseObject(rs);
                String jsonString = json.toJSONString();
                return JSON.parseObject(jsonString, clazz);
            } else {
                logFailure(call, "");
            }
        } catch (Exception e) {
            logFailure(call, e.toString());
            // 当网络异常，关闭所有链接
            evictStaleConnections(e);
            throw e;
        } catch (Throwable e) {
            logFailure(call, e.toString());
            e.printStackTrace();
        } finally {
            if (response != null && !streamReturned) {
                response.close();
            }
        }
        // Reached after a non-2xx response, which the try block only logged.
        if (response != null && !response.isSuccessful()) {
            throw new NetWorkException(response.code(), response.message());
        }
        return null;
    }

    /**
     * Downloads into dispatcher.url/filePath.downloading, using dispatcher.url as the directory,
     * and renames the file to filePath once the body has been read. If resumable is set and a
     * non-empty partial file exists, the job goes to ResumeDownloadCallback instead.
     */
    public void downloadFile(final DownLoadDispatcher dispatcher, final DownloadFileCallback callback) {
        File part = new File(dispatcher.url, dispatcher.filePath + ".downloading");
        // Resume path: it asks the server only for the missing tail; for example, a 5000-byte
        // partial file sends Range: bytes=5000-. Start is delivered here because
        // ResumeDownloadCallback does not send it.
        if (dispatcher.resumable && part.length() > 0) {
            ResumeDownloadCallback resume = new ResumeDownloadCallback();
            resume.offset = part.length();
            resume.dispatcher = dispatcher;
            resume.callback = callback;
            resume.deliver = selectDeliver(dispatcher);
            resume.okHttpUtil = this;
            if (callback != null) {
                resume.deliver.deliverStart(callback);
            }
            createCall(dispatcher.request.newBuilder().header("Range", "bytes=" + resume.offset + "-").build()).enqueue(resume);
            return;
        }
        Call call = createCall(dispatcher.request);
        final IDeliver deliver = selectDeliver(dispatcher);
        if (callback != null) {
            deliver.deliverStart(callback);
        }
        // 开始下载
        try {
            // Fresh download: any stale partial file is deleted and an empty one created, so
            // writing starts at byte 0.
            File root = new File(dispatcher.url);
            if (!root.exists() && !root.mkdirs()) {
                throw new NetWorkException("文件夹创建失败，请检查路径和权限");
            }
            File file = new File(root, dispatcher.filePath + ".downloading");
            if (file.exists()){
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            if (callback != null) {
                deliver.deliverError(callback, e);
            }
            return;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                logFailure(call,e.toString());
                // 当网络异常，关闭所有链接
                evictStaleConnections(e);
                if (call.isCanceled()) {
                    if (callback != null) {
                        deliver.deliverCancel(callback);
                    }
                } else {
                    if (callback != null) {
                        deliver.deliverError(callback, e);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                long updateTime = 0;
                long curLen = 0;
                long contentLength = 0;
                InputStream in = null;
                FileOutputStream fos = null;
                try {
                    if (response.isSuccessful()) {
                        //这里父类不做任何操作，用来给子类留出机会
                        onResponseReceived(call, response);
                        contentLength = response.body().contentLength();
                        // A zero or unknown length (OkHttp reports -1) is normalised to -1, which
                        // marks indeterminate progress below.
                        if (contentLength <= 0) contentLength = -1;
                        File dir = new File(dispatcher.url);
                        File file = new File(dir, dispatcher.filePath + ".downloading");
                        in = response.body().byteStream();
                        fos = new FileOutputStream(file);

                        byte[] cache = new byte[2048];
                        int len;
                        updateTime = System.currentTimeMillis();
                        int i = 1;
                        while ((len = in.read(cache)) != -1) {
                            fos.write(cache, 0, len);
                            // Bytes are counted only when a progress callback is present;
                            // otherwise curLen stays 0.
                            if (callback != null && callback instanceof DownloadProgressCallback) {
                                curLen += len == -1 ? 0 : len;
                                long curTime = System.currentTimeMillis();
                                //不知道下载文件的总大小时
                                if (contentLength == -1) {
                                    // Without a total size, a counter stands in for the
                                    // percentage: it advances one step each time more than 1000 ms
                                    // have passed, starting at 1 and held at 99 once it would
                                    // reach 100, so 100 is sent only after completion.
                                    if (curTime - updateTime > 1000) {
                                        if (i == 100) {
                                            i = 99;
                                        }
                                        DownloadProgressCallback asyncCallback =
                                                (DownloadProgressCallback) callback;
                                        deliver.deliverProgress(asyncCallback, curLen, contentLength, i++);
                                        updateTime = curTime;
                                    }
                                } else if (curTime - updateTime > 300) {
                                    updateTime = curTime;
                                    DownloadProgressCallback asyncCallback =
                                            (DownloadProgressCallback) callback;
                                    notifyProgress(curLen, contentLength, deliver, asyncCallback);
                                }
                            }
                            fos.flush();
                        }
                        // The file gets its final name only after the loop ends, and only then are
                        // the last progress of 100 and finish delivered.
                        File dest = new File(dir, dispatcher.filePath);
                        file.renameTo(dest);
                        if (callback != null) {
                            if (callback instanceof DownloadProgressCallback) {
                                DownloadProgressCallback progressCallback = (DownloadProgressCallback) callback;
                                deliver.deliverProgress(progressCallback,
                                        curLen, contentLength, 100);
                            }
                            deliver.deliverFinish(callback);
                        }
                    } else {
                        logFailure(call, "");
                        if (callback != null) {
                            deliver.deliverError( callback, new NetWorkException(response.code(), response.message()));
                        }
                    }
                } catch (Exception e) {
                    logFailure(call, e.toString());
                    // 当网络异常，关闭所有链接
                    evictStaleConnections(e);
                    if (callback != null) {
                        // A SocketException sends one last real progress update and is reported as
                        // cancel rather than error.
                        if (e instanceof SocketException)
                        {
                            if (callback instanceof DownloadProgressCallback){
                                DownloadProgressCallback progressCallback = (DownloadProgressCallback) callback;
                                notifyProgress(curLen, contentLength, deliver, progressCallback);
                            }
                            deliver.deliverCancel(callback);
                        } else {
                            deliver.deliverError(callback, e);
                        }
                    }
                } catch (Throwable e) {
                    logFailure(call, e.toString());
                    e.printStackTrace();
                } finally {
                    // Both streams and the response are closed on every path, including after a
                    // failed write.
                    IOUtils.close(fos);
                    IOUtils.close(in);
                    if (response != null) {
                        response.close();
                    }
                }
            }
        });
    }


    /**
     * 遇到超时或无法解析主机的异常时，清空连接池中的所有连接
     */
    public final void evictStaleConnections(Exception ex) {
        if (ex instanceof SocketTimeoutException ||ex instanceof UnknownHostException )
        {
            client.connectionPool().evictAll();
        }
    }

    /**
     * Multiplies before dividing, in long arithmetic, so small fractions are not truncated to 0;
     * for example, 750 of 3000 bytes gives 100*750/3000 = 25. An unknown or zero length gives 0.
     */
    public final void notifyProgress(long curLen, long contentLength,
                                final IDeliver deliver, DownloadProgressCallback callback) {
        int progress = contentLength > 0 ? (int) (100 * curLen / contentLength) : 0;
        deliver.deliverProgress(callback, curLen, contentLength, progress);
    }

    /**
     * Reads T from the callback class's generic superclass, so the callback must be a concrete
     * subclass, such as an anonymous one, whose first type argument is a plain class; a
     * parameterised argument such as List<Foo> fails the Class cast. InputStream and String are
     * returned directly; any other type needs a JSON object body bound through fastjson.
     */
    public final <T> T parseResponseBody(Response response, NetWorkCallback<T> callback) throws Exception {
        ParameterizedType parameterizedType = (ParameterizedType)
                callback.getClass().getGenericSuperclass();
        Type type = parameterizedType.getActualTypeArguments()[0];
        T result= null;
        Class clazz = (Class) type;
        if (clazz.isAssignableFrom(InputStream.class)){
            return (T) response.body().byteStream();
        }
        String rs = response.body().string();
        if (clazz.isAssignableFrom(String.class)){
            return (T) rs;
        }
        JSONObject json = JSON.parseObject(rs);
        String jsonString = json.toJSONString();
        result = (T) JSON.parseObject(jsonString, clazz);
        return result;
    }

    /**
     * Hook called on every successful response before its body is read; it does nothing here.
     */
    public void onResponseReceived(Call call, Response response) {

    }

    public final String mapUrl(String url) {
        Iterator<Map.Entry<String, Object>> iterator = urlMappings.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            if (url.startsWith(next.getKey())) {
                url = url.replace(next.getKey(), (String) next.getValue());
                break;
            }
        }
        return url;
    }

    /**
     * Every request in this class passes through here, so trimming and mapping apply uniformly;
     * the rebuilt request keeps its method, headers, body and tag.
     */
    public Call createCall(Request request) {
        String url = request.url().toString().trim();
        url = mapUrl(url);

        return getClient().newCall(request.newBuilder().url(url).build());
    }

    /**
     * Builds a one-line JSON-like record of the failed request and writes it both to the network
     * error store, with message appended, and to the net_fail log file, without message.
     */
    public void logFailure(Call call, String message) {
        Map<String,String> headersMap = new HashMap<>();
        Headers headers = call.request()
                .headers();
        if (headers != null && headers.size() < 0) {
            for (String name : headers.names()) {
                headersMap.put(name, headers.get(name));
            }
        }
        String errorLog= null;
        // For POST form bodies, the encoded fields are appended after the URL as a map string;
        // other bodies are left out.
        if (call.request().method().equals("POST")){
            Map<String,String> formMap = new HashMap<>();
            if (call.request()
                    .body() instanceof FormBody){
                int size = ((FormBody) call.request()
                        .body()).size();
                for (int i = 0; i < size; i++) {
                    formMap.put(((FormBody) call.request()
                            .body()).encodedName(i),((FormBody) call.request()
                            .body()).encodedValue(i));
                }
            }
            errorLog = "{\"state\":\"Failed\",\"method\":" + "\"" + call.request()
                    .method() + "\",\"headers\":\"" + headersMap.toString() + "\",\"url\":\"" + call.request()
                    .url() + "?" + formMap + "\",\"time\":\"" + System.currentTimeMillis() +"\"}";
        }else {
            errorLog = "{\"state\":\"Failed\",\"method\":" + "\"" + call.request()
                    .method() + "\",\"headers\":\"" + headersMap.toString() + "\",\"url\":\"" + call.request()
                    .url() +"\",\"time\":\"" + System.currentTimeMillis() + "\"}";
        }

        saveNetworkError(errorLog+"\n" + message);
        Logger.logToFile("net_fail",errorLog);

    }

    /**
     * Each call starts a new thread, so the file write does not block the network callback or the
     * caller.
     */
    public final void saveNetworkError(final String message){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = NetworkErrorSaveUtil.getInstance().getConfig().getFilePath();
                NetworkErrorSaveUtil.getInstance().saveError(path,message);
            }
        }).start();
    }
}
