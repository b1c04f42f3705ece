/*
 * Wraps the activity_qrcode_dialog layout, whose root is a FrameLayout and which exposes no child
 * views. Binding therefore needs no id lookups and only stores the root.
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

public final class ActivityQrcodeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityQrcodeDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. Attaching, when requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeDialogBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard. Without it, a null root
    // would pass the cast silently and be stored, because casting null does not throw in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityQrcodeDialogBinding((FrameLayout) rootView);
  }
}
