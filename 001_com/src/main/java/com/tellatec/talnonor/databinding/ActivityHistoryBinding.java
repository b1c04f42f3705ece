/*
 * Binds the activity_history layout, rooted in a LinearLayout, to a header, a RecyclerView and a
 * SwipeRefreshContainer. inflate creates the views and bind checks that all three ids exist under
 * the root, in alphabetical order of the ids, before building the binding; a missing view ends in
 * an exception naming its id.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView chvTitleHistory;

  @NonNull
  public final RecyclerView rvItemCoursesHistory;

  @NonNull
  public final SwipeRefreshContainer srfRefreshHistory;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView chvTitleHistory, @NonNull RecyclerView rvItemCoursesHistory,
      @NonNull SwipeRefreshContainer srfRefreshHistory) {
    this.rootView = rootView;
    this.chvTitleHistory = chvTitleHistory;
    this.rvItemCoursesHistory = rvItemCoursesHistory;
    this.srfRefreshHistory = srfRefreshHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Exposes the root as LinearLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled below rather than by the inflater, since the inflater would return the
    // parent on attach and bind must get the layout's own root.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first absent view, e.g. a tree with chv_title_history but without
    // rv_item_courses_history leaves id at the RecyclerView's id.
    missingId: {
      id = R.id.chv_title_history;
      CommonHeaderView chvTitleHistory = ViewBindings.findChildViewById(rootView, id);
      if (chvTitleHistory == null) {
        break missingId;
      }

      id = R.id.rv_item_courses_history;
      RecyclerView rvItemCoursesHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCoursesHistory == null) {
        break missingId;
      }

      id = R.id.srf_refresh_history;
      SwipeRefreshContainer srfRefreshHistory = ViewBindings.findChildViewById(rootView, id);
      if (srfRefreshHistory == null) {
        break missingId;
      }

      // All three views are known non-null here, and the cast requires the root to be a
      // LinearLayout.
      return new ActivityHistoryBinding((LinearLayout) rootView, chvTitleHistory,
          rvItemCoursesHistory, srfRefreshHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
