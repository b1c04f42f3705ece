/*
 * Holds the two RecyclerViews of the plan_select_course_view layout, an item list and a tab list,
 * under a LinearLayout root. inflate creates the tree and hands it to bind, which finds both lists
 * and builds the holder; the fields then keep those views for later use.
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

/**
 * tips:该类型文件是通过ViewBinding自动生成的，用于绑定布局，请谨慎修改，以免造成不必要的错误
 */
public final class PlanSelectCourseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvTab;

  private PlanSelectCourseViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanSelectCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanSelectCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachToParent true triggers addView instead
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_select_course_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanSelectCourseViewBinding bind(@NonNull View rootView) {
    int id;
    // rv_item is looked up before rv_tab, and the last assigned id is what the error reports, so
    // if both are missing only rv_item is named.
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PlanSelectCourseViewBinding((LinearLayout) rootView, rvItem, rvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
