package component.net;

import component.net.platform.OkHttpPlatform;
import component.net.platform.Platform;
import component.net.request.IRequestBuild;

/**
 * Facade over a Platform: every request factory and cancel call is forwarded to platform, which
 * starts as an OkHttpPlatform.
 */
public class NetHelper implements Platform {
    public Platform platform = new OkHttpPlatform();

    public volatile static NetHelper instance;

    private NetHelper() {
    }

    /**
     * Double-checked locking. The field is volatile so other threads never see a half-built
     * instance.
     */
    public static NetHelper getInstance() {
        if (instance == null) {
            synchronized (NetHelper.class) {
                if (instance == null) {
                    instance = new NetHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public IRequestBuild newDownloadRequest() {
        return platform.newDownloadRequest();
    }

    @Override
    public void cancel(Object obj) {
        platform.cancel(obj);
    }

    @Override
    public IRequestBuild newPostRequest() {
        return platform.newPostRequest();
    }

    @Override
    public IRequestBuild newMultiRequest() {
        return platform.newMultiRequest();
    }

    @Override
    public IRequestBuild newGetRequest() {
        return platform.newGetRequest();
    }

    // The data sources' names for the same factories.
    public IRequestBuild doGet() {
        return newGetRequest();
    }

    public IRequestBuild doPost() {
        return newPostRequest();
    }

    public IRequestBuild doUploadFile() {
        return newMultiRequest();
    }

    public IRequestBuild newRequest() {
        return newMultiRequest();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String baseUrl;
}
