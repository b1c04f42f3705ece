/*
 * Implements IHeaderProvider by returning the map from RequestHeaders.buildHeaders, calling it
 * afresh on every getHeaders call.
 */
package app.net.provider;

import com.sydetra.component.net.interceptor.interfaces.IHeaderProvider;

import java.util.Map;

import app.classroom.util.RequestHeaders;

public final class CommonHeaderProvider implements IHeaderProvider {

    @Override
    public final Map<String, String> getHeaders() {
        return RequestHeaders.buildHeaders();
    }
}
