/*
 * Inflates activity_training and binds the header view and the frame below it into final fields.
 * Both inflate overloads lead to bind, which looks up the header first and then the frame. The
 * first id not found is turned into its resource name and thrown in a NullPointerException, so a
 * layout change that drops either view fails at bind time rather than later.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

/**
 * Binding for activity_training: the title bar above the frame that holds the training page.
 */
public final class ActivityTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final FrameLayout mFrameLayout;

  private ActivityTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView mCommonHeaderView, @NonNull FrameLayout mFrameLayout) {
    this.rootView = rootView;
    this.mCommonHeaderView = mCommonHeaderView;
    this.mFrameLayout = mFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the optional add below and bind both work on the returned
    // root.
    View root = inflater.inflate(R.layout.activity_training, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup. If mFrameLayout is missing, the break leaves id
    // as R.id.mFrameLayout, and the message below names it.
    missingId: {
      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      // This assumes the layout's root is a LinearLayout; any other root makes the cast throw.
      return new ActivityTrainingBinding((LinearLayout) rootView, mCommonHeaderView, mFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
