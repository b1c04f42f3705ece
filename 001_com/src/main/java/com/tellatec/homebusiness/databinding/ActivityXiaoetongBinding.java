/*
 * Wraps the activity_xiaoetong layout: inflate builds the view tree and hands its root to bind,
 * which finds the header view and the frame container by id and keeps them, with the root, in
 * final fields. Callers reach the views through the public fields and put getRoot() on screen. The
 * constructor is private, so bind is the only way to build an instance.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityXiaoetongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final FrameLayout mFragmentContainerView;

  private ActivityXiaoetongBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeaderView mCommonHeaderView, @NonNull FrameLayout mFragmentContainerView) {
    this.rootView = rootView;
    this.mCommonHeaderView = mCommonHeaderView;
    this.mFragmentContainerView = mFragmentContainerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoetongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoetongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so parent only supplies layout params.
    // Attaching is done below by addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_xiaoetong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoetongBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still
    // holding the missing view's id. The header is looked up first, so if both views are absent
    // the header is the one reported.
    missingId: {
      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.mFragmentContainerView;
      FrameLayout mFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mFragmentContainerView == null) {
        break missingId;
      }

      return new ActivityXiaoetongBinding((RelativeLayout) rootView, mCommonHeaderView,
          mFragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
