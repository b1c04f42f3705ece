/*
 * Wraps the dialog_bjy_norrevan_loading layout, whose FrameLayout root is its only bound view, so
 * callers get a typed getRoot. inflate creates the layout, adds it to the parent only on request
 * and passes it to bind.
 */
package com.tellatec.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.live.R;

public final class DialogBjyNorrevanLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogBjyNorrevanLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBjyNorrevanLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBjyNorrevanLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bjy_norrevan_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBjyNorrevanLoadingBinding bind(@NonNull View rootView) {
    // With no child ids to check, bind only rejects a null root and then casts it. A root that is
    // not a FrameLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogBjyNorrevanLoadingBinding((FrameLayout) rootView);
  }
}
