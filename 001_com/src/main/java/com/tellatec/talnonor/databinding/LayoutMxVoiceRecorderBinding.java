/*
 * Binds the voice-recorder layout's five child views: two Lottie animation views, a microphone
 * image and two text views. They are looked up by resource id. inflate adds the layout's views
 * straight into a caller-supplied parent and then binds against that parent, so getRoot returns
 * the parent rather than a newly created view. bind runs the lookups in a fixed order and builds
 * the binding only when all five are found; otherwise it throws.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tellatec.talnonor.R;

import java.util.Objects;

public final class LayoutMxVoiceRecorderBinding implements ViewBinding {
  /**
   * Holds the view the lookups were run against; after inflate this is the parent that was passed
   * in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView ivMxVoiceRecorderLeftAnim;

  @NonNull
  public final ImageView ivMxVoiceRecorderMic;

  @NonNull
  public final LottieAnimationView ivMxVoiceRecorderRightAnim;

  @NonNull
  public final TextView tvMxVoiceRecorderCountdown;

  @NonNull
  public final TextView tvMxVoiceRecorderHint;

  private LayoutMxVoiceRecorderBinding(@NonNull View rootView,
      @NonNull LottieAnimationView ivMxVoiceRecorderLeftAnim, @NonNull ImageView ivMxVoiceRecorderMic,
      @NonNull LottieAnimationView ivMxVoiceRecorderRightAnim,
      @NonNull TextView tvMxVoiceRecorderCountdown, @NonNull TextView tvMxVoiceRecorderHint) {
    this.rootView = rootView;
    this.ivMxVoiceRecorderLeftAnim = ivMxVoiceRecorderLeftAnim;
    this.ivMxVoiceRecorderMic = ivMxVoiceRecorderMic;
    this.ivMxVoiceRecorderRightAnim = ivMxVoiceRecorderRightAnim;
    this.tvMxVoiceRecorderCountdown = tvMxVoiceRecorderCountdown;
    this.tvMxVoiceRecorderHint = tvMxVoiceRecorderHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMxVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and bind searches it
    // afterwards; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument overload attaches the inflated views to parent
    // itself, so its return value is not needed.
    inflater.inflate(R.layout.layout_mx_voice_recorder, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMxVoiceRecorderBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup attempted last, so after a break it names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out past the constructor call to the error code below. Lookups run
    // in field order, so if both the mic and the hint are missing, only the mic's id is reported.
    missingId: {
      id = R.id.iv_mx_voice_recorder_left_anim;
      LottieAnimationView ivMxVoiceRecorderLeftAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivMxVoiceRecorderLeftAnim == null) {
        break missingId;
      }

      id = R.id.iv_mx_voice_recorder_mic;
      ImageView ivMxVoiceRecorderMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMxVoiceRecorderMic == null) {
        break missingId;
      }

      id = R.id.iv_mx_voice_recorder_right_anim;
      LottieAnimationView ivMxVoiceRecorderRightAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivMxVoiceRecorderRightAnim == null) {
        break missingId;
      }

      id = R.id.tv_mx_voice_recorder_countdown;
      TextView tvMxVoiceRecorderCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvMxVoiceRecorderCountdown == null) {
        break missingId;
      }

      id = R.id.tv_mx_voice_recorder_hint;
      TextView tvMxVoiceRecorderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMxVoiceRecorderHint == null) {
        break missingId;
      }

      return new LayoutMxVoiceRecorderBinding(rootView, ivMxVoiceRecorderLeftAnim,
          ivMxVoiceRecorderMic, ivMxVoiceRecorderRightAnim, tvMxVoiceRecorderCountdown,
          tvMxVoiceRecorderHint);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
