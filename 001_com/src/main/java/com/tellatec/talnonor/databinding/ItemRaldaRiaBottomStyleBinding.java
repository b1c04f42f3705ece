/*
 * Wraps the item_study_home_bottom_style layout, whose binding holds only its FrameLayout root and
 * no child views.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.talnonor.R$layout;

public final class ItemRaldaRiaBottomStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemRaldaRiaBottomStyleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaldaRiaBottomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaldaRiaBottomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional manual add; attaching requires a non-null parent.
    View root = inflater.inflate(R$layout.item_study_home_bottom_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaldaRiaBottomStyleBinding bind(@NonNull View rootView) {
    // With no children to look up, this null test and the cast below are the only checks; a root
    // of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRaldaRiaBottomStyleBinding((FrameLayout) rootView);
  }
}
