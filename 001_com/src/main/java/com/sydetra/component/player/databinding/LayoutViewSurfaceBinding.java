/*
 * Wraps layout_view_surface, whose entire layout is one SurfaceView, so getRoot hands callers that
 * SurfaceView directly. Both inflate overloads end in bind, which checks for null and casts the
 * view.
 */
package com.sydetra.component.player.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydetra.component.player.R;

public final class LayoutViewSurfaceBinding implements ViewBinding {
  @NonNull
  private final SurfaceView rootView;

  private LayoutViewSurfaceBinding(@NonNull SurfaceView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SurfaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewSurfaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SurfaceView fails here with ClassCastException.
    return new LayoutViewSurfaceBinding((SurfaceView) rootView);
  }
}
