/*
 * Wraps the root FrameLayout of activity_login_loading. inflate inflates the layout and bind only
 * checks the root for null and casts it.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.passservice.R;

/**
 * Binding for activity_login_loading. It exposes no child views, only the root, which must be a
 * FrameLayout.
 */
public final class ActivityLoginLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLoginLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_login_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLoadingBinding bind(@NonNull View rootView) {
    // A Java caller can still pass null despite the annotation; this turns that into a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivityLoginLoadingBinding((FrameLayout) rootView);
  }
}
