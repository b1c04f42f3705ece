package component.net.interceptor;

import java.io.IOException;

import app.core.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Debug builds only (OkHttpUtil.debug): logs each request's method and URL and the response code.
 */
public class LoggerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.d("OkHttp", request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Logger.d("OkHttp", response.code() + " " + request.url());
        return response;
    }
}
