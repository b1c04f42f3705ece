package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * Stand-in for thoughtbot's expandable RecyclerView library (not served by Maven Central): a group
 * row with a title and its child items.
 */
public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
