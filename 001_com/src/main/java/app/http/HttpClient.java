package app.http;

import com.tellatec.banxue.hook.OkHttpConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's HTTP client. Each doGet/doPost/get/post/... method starts a new HttpRequest; build() turns it
 * into an HttpCall that runs it (sync execute/parse, or a file download).
 *
 * The single OkHttpClient is made on first use from the process-wide settings in OkHttpConfig
 * (event listener factory, DNS, interceptors, network interceptors), so those must be set before
 * the first request.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public static HttpClient instance() {
        return INSTANCE;
    }

    private volatile OkHttpClient client;
    /** host[:port] that requests, like net.rentarex builders, put in place of each URL's own; null keeps it. */
    private String host;

    private HttpClient() {
    }

    public OkHttpClient getClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .eventListenerFactory(OkHttpConfig.eventListenerFactory)
                            .dns(OkHttpConfig.dns);
                    for (Interceptor interceptor : OkHttpConfig.interceptors) {
                        builder.addInterceptor(interceptor);
                    }
                    for (Interceptor interceptor : OkHttpConfig.networkInterceptors) {
                        builder.addNetworkInterceptor(interceptor);
                    }
                    client = builder.build();
                }
            }
        }
        return client;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Cancels every queued or running call whose request carries this tag.
     */
    public void cancel(Object tag) {
        if (tag == null) return;
        Dispatcher dispatcher = getClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    // GET: params go in the query string.
    public HttpRequest doGet() {
        return new HttpRequest(this, HttpRequest.GET);
    }

    public HttpRequest get() {
        return doGet();
    }

    // POST of a url-encoded form made of the params.
    public HttpRequest doPost() {
        return new HttpRequest(this, HttpRequest.POST);
    }

    public HttpRequest post() {
        return doPost();
    }

    // POST of a JSON body; params go in the query string.
    public HttpRequest doJsonPost() {
        return new HttpRequest(this, HttpRequest.JSON);
    }

    public HttpRequest postString() {
        return doJsonPost();
    }

    // Multipart form POST: params as fields, plus file parts.
    public HttpRequest doUploadFile() {
        return new HttpRequest(this, HttpRequest.MULTIPART);
    }

    public HttpRequest doPostMultipart() {
        return doUploadFile();
    }

    public HttpRequest upload() {
        return doUploadFile();
    }

    // GET whose body is saved as fileDir/fileName.
    public HttpRequest doDownload() {
        return new HttpRequest(this, HttpRequest.DOWNLOAD);
    }

    public HttpRequest download() {
        return doDownload();
    }

    public HttpRequest downloader() {
        return doDownload();
    }

    public HttpRequest newDownload() {
        return doDownload();
    }

    public HttpRequest getNetRequest() {
        return doDownload();
    }

    public HttpRequest builder() {
        return doDownload();
    }
}
