/*
 * Single-method callback contract: implementers supply a no-argument, no-result onLoadMore.
 */
package com.tellatec.uicomponent.widget.swiperefresh;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
