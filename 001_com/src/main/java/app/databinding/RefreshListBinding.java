/*
 * Pairs a DsRefreshLayout root with a RecyclerView list. There is no inflate here, so the caller
 * supplies the views, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydetra.core.base.refresh.DsRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final DsRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Passed separately from rootView. Nothing here requires the two to be one object.
   */
  @NonNull
  public final DsRefreshLayout refreshLayout;

  public RefreshListBinding(@NonNull DsRefreshLayout rootView, @NonNull RecyclerView list,
      @NonNull DsRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
