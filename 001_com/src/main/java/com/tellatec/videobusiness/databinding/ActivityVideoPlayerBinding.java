/*
 * Binds the activity_video_player layout, a LinearLayout root holding a CommonVideoPlayerUi and a
 * TextView placeholder, to typed final fields. Callers inflate through either inflate method or
 * pass an existing root to bind. bind looks up the two children in order and throws on the first
 * one missing.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.alvobex.videoliveui.CommonVideoPlayerUi;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonVideoPlayerUi videoUi;

  @NonNull
  public final TextView viewTopPlaceholder;

  private ActivityVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonVideoPlayerUi videoUi, @NonNull TextView viewTopPlaceholder) {
    this.rootView = rootView;
    this.videoUi = videoUi;
    this.viewTopPlaceholder = viewTopPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoUi;
      // findChildViewById searches below rootView, so the root itself never matches. A null result
      // means the id does not occur in the inflated hierarchy.
      CommonVideoPlayerUi videoUi = (CommonVideoPlayerUi) ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }

      id = R.id.view_top_placeholder;
      TextView viewTopPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTopPlaceholder == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type passes both lookups and then throws
      // ClassCastException.
      return new ActivityVideoPlayerBinding((LinearLayout) rootView, videoUi, viewTopPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
