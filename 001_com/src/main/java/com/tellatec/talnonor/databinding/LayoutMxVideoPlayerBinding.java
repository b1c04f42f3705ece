/*
 * Binds a layout with two ConstraintLayout containers, three image views and a text view to final
 * fields. inflate() puts the layout's views directly into a required parent and then binds that
 * parent, so getRoot() returns the parent. bind() resolves the six children by id in a fixed
 * order, containers first. It either builds the binding or throws a NullPointerException naming
 * the first id it did not find.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

import java.util.Objects;

public final class LayoutMxVideoPlayerBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind() accepts any view and never casts it; after inflate() it is
   * the caller's parent, whatever container type that is.
   */
  @NonNull
  private final View rootView;

  /**
   * Both ConstraintLayout fields are children found beneath the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clMxVideoContent;

  @NonNull
  public final ConstraintLayout clMxVideoState;

  @NonNull
  public final ImageView ivMxVideoCameraBtn;

  @NonNull
  public final ImageView ivMxVideoMask;

  @NonNull
  public final ImageView ivMxVideoState;

  @NonNull
  public final TextView tvMxVideoUserName;

  private LayoutMxVideoPlayerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMxVideoContent, @NonNull ConstraintLayout clMxVideoState,
      @NonNull ImageView ivMxVideoCameraBtn, @NonNull ImageView ivMxVideoMask,
      @NonNull ImageView ivMxVideoState, @NonNull TextView tvMxVideoUserName) {
    this.rootView = rootView;
    this.clMxVideoContent = clMxVideoContent;
    this.clMxVideoState = clMxVideoState;
    this.ivMxVideoCameraBtn = ivMxVideoCameraBtn;
    this.ivMxVideoMask = ivMxVideoMask;
    this.ivMxVideoState = ivMxVideoState;
    this.tvMxVideoUserName = tvMxVideoUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMxVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // Attaches the views into parent immediately; the returned view is not needed because bind()
    // searches beneath parent.
    inflater.inflate(R.layout.layout_mx_video_player, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMxVideoPlayerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out to the throw, so the constructor call below is
    // reached only when all six views exist.
    missingId: {
      id = R.id.cl_mx_video_content;
      ConstraintLayout clMxVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (clMxVideoContent == null) {
        break missingId;
      }

      id = R.id.cl_mx_video_state;
      ConstraintLayout clMxVideoState = ViewBindings.findChildViewById(rootView, id);
      if (clMxVideoState == null) {
        break missingId;
      }

      id = R.id.iv_mx_video_cameraBtn;
      ImageView ivMxVideoCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivMxVideoCameraBtn == null) {
        break missingId;
      }

      id = R.id.iv_mx_video_mask;
      ImageView ivMxVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMxVideoMask == null) {
        break missingId;
      }

      id = R.id.iv_mx_video_state;
      ImageView ivMxVideoState = ViewBindings.findChildViewById(rootView, id);
      if (ivMxVideoState == null) {
        break missingId;
      }

      id = R.id.tv_mx_video_userName;
      TextView tvMxVideoUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMxVideoUserName == null) {
        break missingId;
      }

      return new LayoutMxVideoPlayerBinding(rootView, clMxVideoContent, clMxVideoState,
          ivMxVideoCameraBtn, ivMxVideoMask, ivMxVideoState, tvMxVideoUserName);
    }
    // If both containers and the camera button are found but the mask image is not, id holds
    // R.id.iv_mx_video_mask, the message names that entry, and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
