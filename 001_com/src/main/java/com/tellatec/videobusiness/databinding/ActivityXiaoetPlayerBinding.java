/*
 * Binds the player activity layout, a RelativeLayout root holding a FrameLayout container and a
 * CommonVideoPlayerUi, to typed fields. Its lookup order and failure handling match
 * ActivityTseriesBinding: inflate, attach if asked, then bind. bind exposes the root twice, as
 * rootView and as llRoot.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.alvobex.videoliveui.CommonVideoPlayerUi;

public final class ActivityXiaoetPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final FrameLayout throwUi;

  @NonNull
  public final CommonVideoPlayerUi videoUi;

  private ActivityXiaoetPlayerBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityXiaoetPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoetPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here and applied by hand below. That way bind always receives
    // the inflated layout root, not the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_xiaoet_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoetPlayerBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a wrong root type fails with ClassCastException instead
    // of the missing-view message.
    RelativeLayout llRoot = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.throwUi;
      FrameLayout throwUi = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (throwUi == null) {
        break missingId;
      }

      id = R.id.videoUi;
      CommonVideoPlayerUi videoUi = (CommonVideoPlayerUi) ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }

      return new ActivityXiaoetPlayerBinding((RelativeLayout) rootView, llRoot, throwUi, videoUi);
    }
    // Reached only through a break. id then names the first child not found, with throwUi checked
    // before videoUi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
