/*
 * Binds a layout whose root is a ConstraintLayout holding a FrameLayout, three image views and a
 * text view. Both inflate overloads create the view tree detached and attach it only on request.
 * They then pass the new root to bind. bind finds each child by id in a fixed order and either
 * returns a binding holding all of them or throws, naming the first missing id.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class LayoutSrDigitalCameraViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns the layout root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout digitalView;

  @NonNull
  public final ImageView ivDigitalHolder;

  @NonNull
  public final ImageView ivDigitalMic;

  @NonNull
  public final ImageView ivDigitalNameBg;

  @NonNull
  public final TextView tvDigitalName;

  private LayoutSrDigitalCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout digitalView, @NonNull ImageView ivDigitalHolder,
      @NonNull ImageView ivDigitalMic, @NonNull ImageView ivDigitalNameBg,
      @NonNull TextView tvDigitalName) {
    this.rootView = rootView;
    this.digitalView = digitalView;
    this.ivDigitalHolder = ivDigitalHolder;
    this.ivDigitalMic = ivDigitalMic;
    this.ivDigitalNameBg = ivDigitalNameBg;
    this.tvDigitalName = tvDigitalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSrDigitalCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSrDigitalCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build layout params suited to parent,
    // but leaves adding the view to the explicit step below.
    View root = inflater.inflate(R.layout.layout_sr_digital_camera_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSrDigitalCameraViewBinding bind(@NonNull View rootView) {
    // Records the last id attempted, so after a break the error names the view that could not be
    // found.
    int id;
    // A null lookup breaks out of this block to the throw below. The checks run from digitalView
    // through tvDigitalName, so the earliest missing view is the one reported.
    missingId: {
      id = R.id.digitalView;
      FrameLayout digitalView = ViewBindings.findChildViewById(rootView, id);
      if (digitalView == null) {
        break missingId;
      }

      id = R.id.ivDigitalHolder;
      ImageView ivDigitalHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalHolder == null) {
        break missingId;
      }

      id = R.id.ivDigitalMic;
      ImageView ivDigitalMic = ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalMic == null) {
        break missingId;
      }

      id = R.id.ivDigitalNameBg;
      ImageView ivDigitalNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalNameBg == null) {
        break missingId;
      }

      id = R.id.tvDigitalName;
      TextView tvDigitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalName == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other view type throws
      // ClassCastException here, after all the lookups have passed.
      return new LayoutSrDigitalCameraViewBinding((ConstraintLayout) rootView, digitalView,
          ivDigitalHolder, ivDigitalMic, ivDigitalNameBg, tvDigitalName);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
