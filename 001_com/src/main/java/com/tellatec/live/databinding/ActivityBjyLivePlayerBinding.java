/*
 * Binds the activity_bjy_live_player layout, a RelativeLayout root with a FrameLayout throwUi and
 * a CommonVideoPlayerUi videoUi, into typed fields. inflate creates the layout unattached, adds it
 * to the parent if asked and calls bind. bind throws a NullPointerException naming the first child
 * id it cannot find.
 */
package com.tellatec.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.live.R;
import com.alvobex.videoliveui.CommonVideoPlayerUi;

public final class ActivityBjyLivePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as getRoot, because bind takes it from the root itself instead of from
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final FrameLayout throwUi;

  @NonNull
  public final CommonVideoPlayerUi videoUi;

  private ActivityBjyLivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRoot, @NonNull FrameLayout throwUi,
      @NonNull CommonVideoPlayerUi videoUi) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.throwUi = throwUi;
    this.videoUi = videoUi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBjyLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBjyLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since parent.addView runs on it directly.
    View root = inflater.inflate(R.layout.activity_bjy_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBjyLivePlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with ClassCastException
      // even when both children exist.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.throwUi;
      FrameLayout throwUi = ViewBindings.findChildViewById(rootView, id);
      if (throwUi == null) {
        break missingId;
      }

      id = R.id.videoUi;
      CommonVideoPlayerUi videoUi = ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }

      return new ActivityBjyLivePlayerBinding((RelativeLayout) rootView, llRoot, throwUi, videoUi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
