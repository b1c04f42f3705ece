/*
 * Inflates or binds layout_video_brightness_voice, a LinearLayout holding an ImageView and a
 * ProgressBar, and exposes those two children as fields. Each inflate overload ends in bind, which
 * looks up both children by id and builds the binding only when both are found. Otherwise it
 * throws with the resource name of the first one missing.
 */
package com.sydetra.component.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.component.player.R;

public final class LayoutVideoBrightnessVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView progressIv;

  @NonNull
  public final ProgressBar progressView;

  private LayoutVideoBrightnessVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView progressIv, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.progressIv = progressIv;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBrightnessVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBrightnessVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from the
    // parent, while the addView below does the attaching. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.layout_video_brightness_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBrightnessVoiceBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of that child when leaving the block.
    int id;
    missingId: {
      id = R.id.progress_iv;
      ImageView progressIv = ViewBindings.findChildViewById(rootView, id);
      if (progressIv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new LayoutVideoBrightnessVoiceBinding((LinearLayout) rootView, progressIv,
          progressView);
    }
    // getResourceName turns the numeric id left by the last assignment into its full name, so the
    // message names progress_iv if that lookup failed, and progress_view otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
