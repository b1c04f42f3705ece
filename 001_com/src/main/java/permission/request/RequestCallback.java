package permission.request;

import java.util.List;

/**
 * Given to request. Java, so Kotlin callers may take the lists as List or MutableList.
 */
public interface RequestCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
