/*
 * Inflates activity_tranining_video_player and binds the title bar, the background image, the
 * video player UI and the root layout into final fields. bind looks up chvTitle, ivBg and videoUi
 * in that order and takes llRoot as the root itself. A missing id ends in a NullPointerException
 * carrying its resource name, so a changed layout fails at once.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.videoliveui.CommonVideoPlayerUi;
import com.tellatec.diacrisisbusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

/**
 * Binding for activity_tranining_video_player: title bar, the player and the intro image below it.
 */
public final class ActivityTraniningVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView chvTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CommonVideoPlayerUi videoUi;

  private ActivityTraniningVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView chvTitle, @NonNull ImageView ivBg, @NonNull LinearLayout llRoot,
      @NonNull CommonVideoPlayerUi videoUi) {
    this.rootView = rootView;
    this.chvTitle = chvTitle;
    this.ivBg = ivBg;
    this.llRoot = llRoot;
    this.videoUi = videoUi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraniningVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraniningVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this point; the add below is what attaches, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tranining_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraniningVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break id names the missing view. For example, a
    // layout without videoUi leaves id as R.id.videoUi.
    missingId: {
      id = R.id.chvTitle;
      CommonHeaderView chvTitle = ViewBindings.findChildViewById(rootView, id);
      if (chvTitle == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // No lookup is done here: llRoot is the root cast, so it cannot take the missing-id path and
      // is the same object as rootView.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.videoUi;
      CommonVideoPlayerUi videoUi = ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so getRoot and llRoot return the same
      // view.
      return new ActivityTraniningVideoPlayerBinding((LinearLayout) rootView, chvTitle, ivBg,
          llRoot, videoUi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
