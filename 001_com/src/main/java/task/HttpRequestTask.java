package task;

import okhttp3.Request;

/**
 * A built plain request (form, JSON or multipart).
 */
public class HttpRequestTask implements RequestTask {
    public final Request request;

    public HttpRequestTask(Request request) {
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return request;
    }
}
