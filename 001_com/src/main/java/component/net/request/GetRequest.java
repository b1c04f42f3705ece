package component.net.request;

import component.net.dispatcher.CommonDispatcher;
import component.net.dispatcher.IDispatcher;

/**
 * A GET; the params go in the query string.
 */
public class GetRequest extends BaseRequest {
    @Override
    public IDispatcher build() {
        return new CommonDispatcher(newBuilder().url(queryUrl()).build());
    }
}
