/*
 * Single-method callback contract: implementers supply a no-argument, no-result onRefresh.
 */
package com.tellatec.uicomponent.widget.swiperefresh;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
