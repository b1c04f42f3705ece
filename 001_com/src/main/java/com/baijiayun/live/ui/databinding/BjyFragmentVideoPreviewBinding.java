/*
 * Holds the root and four child views of the video preview layout, found once by id in bind.
 * Callers reach the camera frame, the start button and the two settings entries without repeated
 * lookups. getRoot returns the root FrameLayout.
 */
package com.baijiayun.live.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.live.ui.R;

/** Binds bjy_fragment_video_preview: the camera's preview frame, the start-class button and the beauty and camera settings entries. */
public final class BjyFragmentVideoPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cameraView;

  @NonNull
  public final TextView startClassBtn;

  @NonNull
  public final TextView beautyTv;

  @NonNull
  public final TextView cameraSettingTv;

  public BjyFragmentVideoPreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cameraView,
      @NonNull TextView startClassBtn, @NonNull TextView beautyTv, @NonNull TextView cameraSettingTv) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.startClassBtn = startClassBtn;
    this.beautyTv = beautyTv;
    this.cameraSettingTv = cameraSettingTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyFragmentVideoPreviewBinding bind(@NonNull View rootView) {
    // The cast needs a FrameLayout root, or it throws ClassCastException. The ids are passed in
    // the constructor's order, so swapping two of the TextViews would still compile but bind the
    // wrong view.
    return new BjyFragmentVideoPreviewBinding((FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.camera_view),
        ViewBindings.findChildViewById(rootView, R.id.start_class_btn),
        ViewBindings.findChildViewById(rootView, R.id.beauty_tv),
        ViewBindings.findChildViewById(rootView, R.id.camera_setting_tv));
  }
}
