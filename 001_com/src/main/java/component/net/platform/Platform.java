package component.net.platform;

import component.net.request.IRequestBuild;

import java.util.Map;

/**
 * Contract for the four request-builder factories and tag-based cancel.
 */
public interface Platform {
    IRequestBuild newGetRequest();

    IRequestBuild newPostRequest();

    IRequestBuild newMultiRequest();

    IRequestBuild newDownloadRequest();

    void cancel(Object tag);

    /**
     * Supplies headers that a client adds to every request.
     */
    interface CommonHttpHeaderProvider {
        /**
         * 返回公共请求头
         */
        Map<String, String> getHeaders();
    }
}
