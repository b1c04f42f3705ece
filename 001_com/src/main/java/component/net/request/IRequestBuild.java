package component.net.request;

import component.net.dispatcher.IDispatcher;

import java.util.List;
import java.util.Map;

/**
 * A request being put together (from NetHelper's newGetRequest/newPostRequest/newMultiRequest/
 * newDownloadRequest). Every setter returns this; build() gives the dispatcher that runs it.
 */
public interface IRequestBuild {
    IRequestBuild url(String url);

    IRequestBuild addParam(String key, String value);

    IRequestBuild param(String key, String value);

    IRequestBuild params(Map<String, String> params);

    IRequestBuild addHeader(String key, String value);

    IRequestBuild addFormParams(List<Mapper<String, String, String>> formParams);

    IRequestBuild multiParams(Mapper<String, String, String> formParam);

    IRequestBuild fileName(String fileName);

    IRequestBuild fileDir(String fileDir);

    IRequestBuild savePath(String fileDir);

    IRequestBuild tag(Object tag);

    IDispatcher build();

    // Other names the callers use for the members above.
    default IDispatcher buildEvent() {
        return build();
    }

    default IRequestBuild addParams(Map<String, String> params) {
        return params(params);
    }

    default IRequestBuild addFile(List<Mapper<String, String, String>> files) {
        return addFormParams(files);
    }

    default IRequestBuild addFiles(List<Mapper<String, String, String>> files) {
        return addFormParams(files);
    }
}
