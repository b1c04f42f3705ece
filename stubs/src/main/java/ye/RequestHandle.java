// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package ye;

import java.util.HashMap;
import java.util.Map;

/** One request to the carrier SDK: who hears its result, and its extras. */
public class RequestHandle {
    public final ResultListener listener;
    public final Map<String, Object> extras = new HashMap<>();

    public RequestHandle(ResultListener listener) {
        this.listener = listener;
    }

    public void putExtra(String key, int value) {
        extras.put(key, value);
    }
}
