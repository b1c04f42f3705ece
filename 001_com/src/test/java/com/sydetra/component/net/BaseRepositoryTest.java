/*
 * Tests the network layer against a local Backend that records each request. A BaseRetrofitClient
 * subclass points at that backend with two interceptors: one adds common params to the JSON body
 * and the other adds common headers. post() wraps a blocking Retrofit call in
 * BaseRepository.safeApiCall and runs it under runBlocking to get a Result. The tests then read
 * the backend's last request for the body and headers that were sent, and read the Result for how
 * the response code was mapped. A new backend and service are made before each test, and the
 * backend is stopped after it.
 */
package com.sydetra.component.net;

import backend.Backend;

import com.sydetra.component.net.interceptor.CommonHeadersInterceptor;
import com.sydetra.component.net.interceptor.CommonParamsInterceptor;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** component.net against the backend stand-in: common params join the JSON body, common headers go along; only code 200 is a success. */
public class BaseRepositoryTest {

    /**
     * All three calls hit one path and differ only in body type (a map, a plain string and a raw
     * RequestBody), so each merge case of the params interceptor can be seen.
     */
    interface EchoApi {
        @POST("classroom/echo")
        Call<BaseResponse<Map<String, Object>>> echo(@Body Map<String, Object> body);

        @POST("classroom/echo")
        Call<BaseResponse<Map<String, Object>>> note(@Body String text);

        @POST("classroom/echo")
        Call<BaseResponse<Map<String, Object>>> raw(@Body RequestBody body);
    }

    private Backend backend;
    private EchoApi api;

    @Before
    public void start() throws IOException {
        backend = new Backend();
        // Retrofit needs a base url ending in a slash so that relative paths like classroom/echo
        // resolve under it.
        String url = backend.url() + "/";
        BaseRetrofitClient client = new BaseRetrofitClient() {
            @Override public long getTimeout() { return 5; }
            @Override public String getBaseUrl() { return url; }
            @Override public void addInterceptors(OkHttpClient.Builder builder) {
                // Supplies a single common param, uid u-1, for every request.
                builder.addInterceptor(new CommonParamsInterceptor(() -> Map.of("uid", "u-1")));
                Map<String, String> headers = new HashMap<>();
                headers.put("token", "t-1");
                // This null value must not reach the request: the first test expects no channel
                // header to arrive.
                headers.put("channel", null);
                builder.addInterceptor(new CommonHeadersInterceptor(() -> headers));
            }
        };
        api = client.getService(EchoApi.class);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Result<Map<String, Object>> post(Map<String, Object> body) throws InterruptedException {
        BaseRepository repository = new BaseRepository();
        // The raw Function1 and Continuation casts let a Java lambda serve as the Kotlin suspend
        // block. The result is cast back to the echoed map type.
        return (Result<Map<String, Object>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                repository.safeApiCall((Function1) c -> {
                    try {
                        return api.echo(body).execute().body();
                    } catch (IOException e) {
                        // Function1.invoke declares no checked exceptions, so IOException is
                        // wrapped in order to leave the lambda.
                        throw new UncheckedIOException(e);
                    }
                }, "网络繁忙，请稍后重试", 0, 1000L, null, (Continuation) cont));
    }

    // CLASSROOM-063
    @Test
    public void successCarriesDataAndCommonParamsArePosted() throws Exception {
        backend.answer("/classroom/echo", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"seat\":4}}");
        Map<String, Object> body = new HashMap<>();
        body.put("classroomId", "c-9");
        Result<Map<String, Object>> result = post(body);

        assertTrue(result instanceof Result.Success);
        // The data map is untyped, so the number 4 is read back as the double 4.0.
        assertEquals(4.0, ((Result.Success<Map<String, Object>>) result).getData().get("seat"));
        Backend.Received got = backend.last("/classroom/echo");
        assertEquals("t-1", got.header("token"));
        // The header whose value was null is absent rather than sent empty.
        assertEquals(null, got.header("channel"));
        String posted = got.body;
        assertTrue(posted, posted.contains("\"classroomId\":\"c-9\"") && posted.contains("\"uid\":\"u-1\""));
    }

    @Test
    public void otherCodeIsErrorWithServerCodeAndMessage() throws Exception {
        // Code 4001 is not 200, so the result is an Error carrying the server's code and msg, even
        // though data is present.
        backend.answer("/classroom/echo", "{\"code\":4001,\"msg\":\"课堂已结束\",\"data\":{\"seat\":4}}");
        Result<Map<String, Object>> result = post(new HashMap<>());

        assertTrue(result instanceof Result.Error);
        assertEquals(4001, ((Result.Error) result).getErrorCode());
        assertEquals("课堂已结束", ((Result.Error) result).getMsg());
    }

    /** A JSON string body goes under "data" beside the common params; a blank JSON body carries only them. */
    @Test
    public void commonParamsJoinAStringOrBlankJsonBody() throws Exception {
        backend.answer("/classroom/echo", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        api.note("hi").execute();
        // The string is JSON-encoded and placed under data, after the common uid.
        assertEquals("{\"uid\":\"u-1\",\"data\":\"hi\"}", backend.last("/classroom/echo").body);
        // A body of one space counts as blank, so only the common params are posted.
        api.raw(RequestBody.create(" ", MediaType.get("application/json"))).execute();
        assertEquals("{\"uid\":\"u-1\"}", backend.last("/classroom/echo").body);
    }
}
