/*
 * Builds requests on OkHttp. Every factory call returns a new request builder, and cancel hands
 * the tag to the OkHttpUtil singleton.
 */
package component.net.platform;

import component.net.request.DownLoadRequest;
import component.net.request.GetRequest;
import component.net.request.MultiRequest;
import component.net.request.PostRequest;
import component.net.util.OkHttpUtil;

public class OkHttpPlatform implements Platform {
    @Override
    public void cancel(Object tag) {
        // Requests are matched only by the tag they were given when built.
        OkHttpUtil.getInstance().cancelByTag(tag);
    }

    @Override
    public GetRequest newGetRequest() {
        return new GetRequest();
    }

    @Override
    public PostRequest newPostRequest() {
        return new PostRequest();
    }

    @Override
    public MultiRequest newMultiRequest() {
        return new MultiRequest();
    }

    @Override
    public DownLoadRequest newDownloadRequest() {
        return new DownLoadRequest();
    }

}
