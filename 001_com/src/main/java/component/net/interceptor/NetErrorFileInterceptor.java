/*
 * OkHttp interceptor that writes selected request and response details to a file through
 * NetworkErrorSaveUtil. intercept runs logRequest, sends the request, then passes the response
 * through logResponse. A textual response body is read fully into a string, checked, and put back
 * into a rebuilt response, because an OkHttp body stream can be read only once. Each file write
 * runs on its own new thread, so the request thread does not wait for the disk.
 */
package component.net.interceptor;

import component.net.util.NetworkErrorSaveUtil;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetErrorFileInterceptor implements Interceptor {

    /**
     * Example: application/json gives true through the subtype, text/plain through the type, and
     * image/png gives false. The argument must not be null.
     */
    public final boolean isTextualMediaType(MediaType contentType) {
        if ((contentType.type() != null && contentType.type().equals("text")) || (contentType.subtype() != null && (contentType.subtype().equals("json") || contentType.subtype().equals("xml") || contentType.subtype().equals("html") || contentType.subtype().equals("x-www-form-urlencoded")))
        ) {
            return true;
        }
        return false;
    }

    public final void logRequest(Request request) {

        // Read before the try so the catch block can put the URL into the log line.
        String requstMsg = request.url().toString();

        try {
            Headers headers = request.headers();
            if (null != headers) {
                headers.size();
            }

            RequestBody body = request.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                if (mediaType != null) {
                    isTextualMediaType(mediaType);
                }
            }
        } catch (Exception e) {
            //不会影响请求的发送
            saveErrorLog(requstMsg + "\n" + e.toString());
            e.printStackTrace();
        }
    }

    public final Response logResponse(Response response) {

        try {
            // newBuilder copies the body reference, so responseBody is the original response's
            // body and reading it consumes the original.
            Response newResponse = response.newBuilder().build();
            ResponseBody responseBody = newResponse.body();

            String urlMsg = "url = " + newResponse.request().url();
            String headMsg = "Response[" + "\nUrl: " + newResponse.request().url() +
                    ", \nCode: " + newResponse.code() + ",\nProtocol:"
                    + newResponse.protocol() + ", \nMessage: " + newResponse.message()
                    + " ]";
            // A response without a body has only its header summary saved, whatever its status
            // code.
            if (null == responseBody) {
                saveErrorLog(headMsg);
                return response;
            }

            //确认数据流的编码
            MediaType mediaType = responseBody.contentType();

            if (null != mediaType) {

                if (isTextualMediaType(mediaType)) {
                    // Loads the whole body into memory and closes the source, which is why a fresh
                    // body is built below before returning.
                    String bodyString = responseBody.string();

                    //只记录错误的
                    if (!bodyString.contains("200") && !bodyString.contains("400")
                            && !bodyString.contains("100004")) {
                        saveErrorLog(urlMsg + "\n" + bodyString);
                    }

                    //打印后记得吧数据再放进去response
                    ResponseBody body = ResponseBody.create(mediaType, bodyString);
                    return response.newBuilder().body(body).build();
                } else {

                    //log
                    String bodyMsg = "Response Content[\nType: " + mediaType.toString() + ",\n" + "Content: maybe [file part] , too large too print , ignored! ]";
                    // Non-textual bodies are never read; they are logged only when the status is
                    // outside 200 to 299.
                    if (!newResponse.isSuccessful()) {
                        saveErrorLog(urlMsg + "\n" + bodyMsg);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while logging is printed and the unchanged response is returned, so
            // logging errors do not fail the call.
            e.printStackTrace();
        }
        return response;
    }

    public final void saveErrorLog(String content) {
        // A new thread per call; the target path is read from the config when the thread runs, not
        // when saveErrorLog is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String filePath = NetworkErrorSaveUtil.getInstance().getConfig().getFilePath();
                NetworkErrorSaveUtil.getInstance().saveToFile(filePath, content);
            }
        }).start();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        // An IOException from the network propagates to the caller and is not written to the log.
        Response response = chain.proceed(request);
        return logResponse(response);
    }
}
