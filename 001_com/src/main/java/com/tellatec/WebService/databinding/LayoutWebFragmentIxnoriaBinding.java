/*
 * Wraps the inflated web fragment layout, whose root RelativeLayout serves both as getRoot() and
 * as the public container field. The two inflate overloads inflate the layout and hand the view to
 * bind, which checks for null and casts.
 */
package com.tellatec.WebService.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.WebService.R;

/**
 * Binding for layout_web_fragment_ixnoria. Its root is also its only bound view, so no child
 * lookup can fail.
 */
public final class LayoutWebFragmentIxnoriaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  private LayoutWebFragmentIxnoriaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebFragmentIxnoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebFragmentIxnoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching it; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_web_fragment_ixnoria, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebFragmentIxnoriaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout raises ClassCastException here.
    RelativeLayout container = (RelativeLayout) rootView;

    return new LayoutWebFragmentIxnoriaBinding((RelativeLayout) rootView, container);
  }
}
