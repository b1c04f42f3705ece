/*
 * Binds the views of one layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up each required child by id in declared order and throws on the first one
 * missing. The title row is bound in turn through LayoutHeaderTitleBinding, so its back arrow and
 * title must be present too.
 */
package com.tellatec.archservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.archservice.R;
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer;

/**
 * Binding for layout_header_refreshcontainer_recyclerview: a title row (included) above a list in
 * a pull-to-refresh container.
 */
public final class LayoutHeaderRefreshcontainerRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderTitleBinding chvTitle;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final SwipeRefreshContainer srfRefresh;

  private LayoutHeaderRefreshcontainerRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderTitleBinding chvTitle, @NonNull RecyclerView rvCourses,
      @NonNull SwipeRefreshContainer srfRefresh) {
    this.rootView = rootView;
    this.chvTitle = chvTitle;
    this.rvCourses = rvCourses;
    this.srfRefresh = srfRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderRefreshcontainerRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderRefreshcontainerRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still takes layout params from parent; the view is attached only
    // below and only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_header_refreshcontainer_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderRefreshcontainerRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves in id the first id not found, and that is
    // the one the exception names; when every view is found the return skips the throw.
    missingId: {
      id = R.id.chvTitle;
      View chvTitle = ViewBindings.findChildViewById(rootView, id);
      if (chvTitle == null) {
        break missingId;
      }
      // Binding the included row here means that a title row missing one of its own children
      // throws from LayoutHeaderTitleBinding.bind, naming the inner id.
      LayoutHeaderTitleBinding binding_chvTitle = LayoutHeaderTitleBinding.bind(chvTitle);

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.srfRefresh;
      SwipeRefreshContainer srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new LayoutHeaderRefreshcontainerRecyclerviewBinding((LinearLayout) rootView,
          binding_chvTitle, rvCourses, srfRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
