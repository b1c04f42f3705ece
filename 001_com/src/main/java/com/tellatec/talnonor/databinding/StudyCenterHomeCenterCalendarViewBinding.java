/*
 * Wraps the study_center_home_center_calendar_view layout, whose root must be a LinearLayout, and
 * exposes no child views. inflate builds the tree, and bind only checks the root and casts it.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.talnonor.R;

public final class StudyCenterHomeCenterCalendarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StudyCenterHomeCenterCalendarViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterHomeCenterCalendarViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterHomeCenterCalendarViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The next step adds the view when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.study_center_home_center_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterHomeCenterCalendarViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps getRoot from returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout linearLayout = (LinearLayout) rootView;
    return new StudyCenterHomeCenterCalendarViewBinding(linearLayout);
  }
}
