package permission.request;

import java.util.List;

/**
 * Given to onExplainReason. Java, so Kotlin callers may take the list as List or MutableList.
 */
public interface ExplainReasonCallback {
    void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest);
}
