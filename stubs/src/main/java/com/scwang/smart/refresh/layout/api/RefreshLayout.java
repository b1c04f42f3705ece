/* Stand-in for SmartRefreshLayout's layout interface (its Maven Central build needs the old support library). */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
