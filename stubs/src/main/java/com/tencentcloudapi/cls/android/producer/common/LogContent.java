// Stand-in for Tencent CLS's log producer (it sends to its vendor's log service): one key/value
// field of a log line.
package com.tencentcloudapi.cls.android.producer.common;

public class LogContent {
    public final String key;
    public final String value;

    public LogContent(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
