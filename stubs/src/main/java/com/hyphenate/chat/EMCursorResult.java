package com.hyphenate.chat;

import java.util.List;

/** Stand-in for one page of a Hyphenate IM fetch: the items and the cursor of the next page. */
public class EMCursorResult<T> {

    private final List<T> data;
    private final String cursor;

    public EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    public List<T> getData() { return data; }

    public String getCursor() { return cursor; }
}
