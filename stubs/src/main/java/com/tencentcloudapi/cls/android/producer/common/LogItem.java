// Stand-in for Tencent CLS's log producer (it sends to its vendor's log service): one log line,
// its time and its fields in the order they were added.
package com.tencentcloudapi.cls.android.producer.common;

import java.util.ArrayList;
import java.util.List;

public class LogItem {
    public final long time;
    public final List<LogContent> contents = new ArrayList<>();

    public LogItem(long time) {
        this.time = time;
    }

    public void PushBack(LogContent content) {
        contents.add(content);
    }

    /** The value of the named field, or null. */
    public String get(String key) {
        for (LogContent c : contents) {
            if (c.key.equals(key)) return c.value;
        }
        return null;
    }
}
