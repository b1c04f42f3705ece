// Stand-in for the JPush SDK (push needs its vendor's servers): the result of a tag operation
// (set, add, delete, query, or a check of one tag).
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final int errorCode;
    private final Set<String> tags;
    private final String checkTag;
    private final boolean tagCheckStateResult;

    public JPushMessage(int errorCode, Set<String> tags, String checkTag, boolean tagCheckStateResult) {
        this.errorCode = errorCode;
        this.tags = tags;
        this.checkTag = checkTag;
        this.tagCheckStateResult = tagCheckStateResult;
    }

    /** 0 when the operation succeeded. */
    public int getErrorCode() { return errorCode; }
    public Set<String> getTags() { return tags; }
    public String getCheckTag() { return checkTag; }
    /** For a check: whether the tag is bound to this device. */
    public boolean getTagCheckStateResult() { return tagCheckStateResult; }
}
