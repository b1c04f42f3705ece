package component.net.request;

import component.net.dispatcher.DownLoadDispatcher;
import component.net.dispatcher.IDispatcher;

/**
 * A GET whose body is saved as fileDir/fileName (params in the query string).
 */
public class DownLoadRequest extends BaseRequest {
    @Override
    public IDispatcher build() {
        return new DownLoadDispatcher(fileDir, fileName, newBuilder().url(queryUrl()).build());
    }
}
