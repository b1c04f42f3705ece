/*
 * Binds the activity_manage_plan_list layout to typed fields for an empty-state container, a
 * SmartRefreshLayout, a header and a RecyclerView. inflate creates the tree from the layout and
 * always ends in bind. bind finds the four ids under the LinearLayout root in alphabetical order
 * of the ids and builds the binding only once each is found. Otherwise it throws an exception that
 * names the first missing id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityManagePlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout planContentEmpty;

  @NonNull
  public final SmartRefreshLayout planContentRoot;

  @NonNull
  public final CommonHeaderView planListHeaderView;

  @NonNull
  public final RecyclerView planListRecyclerView;

  private ActivityManagePlanListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout planContentEmpty, @NonNull SmartRefreshLayout planContentRoot,
      @NonNull CommonHeaderView planListHeaderView, @NonNull RecyclerView planListRecyclerView) {
    this.rootView = rootView;
    this.planContentEmpty = planContentEmpty;
    this.planContentRoot = planContentRoot;
    this.planListHeaderView = planListHeaderView;
    this.planListRecyclerView = planListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root that bind cast and stored, not any of the child views.
    return rootView;
  }

  @NonNull
  public static ActivityManagePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off because an attaching inflate returns parent, and bind needs the
    // inflated root; the parent is attached explicitly below and must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_manage_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagePlanListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the ids, not layout order, so when several views are
    // missing the message names the first in that order; e.g. missing both plan_content_root and
    // plan_list_header_view reports plan_content_root.
    missingId: {
      id = R.id.plan_content_empty;
      LinearLayout planContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (planContentEmpty == null) {
        break missingId;
      }

      id = R.id.plan_content_root;
      SmartRefreshLayout planContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (planContentRoot == null) {
        break missingId;
      }

      id = R.id.plan_list_header_view;
      CommonHeaderView planListHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (planListHeaderView == null) {
        break missingId;
      }

      id = R.id.plan_list_recycler_view;
      RecyclerView planListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planListRecyclerView == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast requires the root to be a LinearLayout.
      return new ActivityManagePlanListBinding((LinearLayout) rootView, planContentEmpty,
          planContentRoot, planListHeaderView, planListRecyclerView);
    }
    // Converts the failing numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
