package permission.request;

import java.util.List;

/**
 * Given to onForwardToSettings. Java, so Kotlin callers may take the list as List or MutableList.
 */
public interface ForwardToSettingsCallback {
    void onForwardToSettings(ForwardScope scope, List<String> deniedList);
}
