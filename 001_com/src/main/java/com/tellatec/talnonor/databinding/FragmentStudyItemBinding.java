/*
 * Binds the fragment_study_item layout: a FrameLayout root holding a course RecyclerView and a
 * SwipeRefreshContainer. inflate produces the tree and hands it to bind. bind finds both children
 * by id and returns a holder whose final fields stay fixed for its lifetime.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer;

public final class FragmentStudyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvItemCourses;

  @NonNull
  public final SwipeRefreshContainer srfRefresh;

  private FragmentStudyItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvItemCourses, @NonNull SwipeRefreshContainer srfRefresh) {
    this.rootView = rootView;
    this.rvItemCourses = rvItemCourses;
    this.srfRefresh = srfRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyItemBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up before the refresh container, so if both are absent the
    // exception names rv_item_courses.
    missingId: {
      id = R.id.rv_item_courses;
      RecyclerView rvItemCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCourses == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      SwipeRefreshContainer srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      return new FragmentStudyItemBinding((FrameLayout) rootView, rvItemCourses, srfRefresh);
    }
    // id still holds the id of whichever lookup failed when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
