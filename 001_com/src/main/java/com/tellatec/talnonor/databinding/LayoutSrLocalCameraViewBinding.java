/*
 * Binds a layout whose ConstraintLayout root holds a TextureView, three image views and a text
 * view. The inflate overloads inflate the layout detached, optionally add it to a parent, and hand
 * the root to bind. bind resolves each child by id, building the binding only when all five exist;
 * otherwise it throws, naming the id that failed.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class LayoutSrLocalCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelfCamera;

  @NonNull
  public final ImageView ivSelfMic;

  @NonNull
  public final ImageView ivSelfNameBg;

  /**
   * Typed as TextureView, so callers receive it ready for surface-texture use without a cast.
   */
  @NonNull
  public final TextureView selfView;

  @NonNull
  public final TextView tvSelfName;

  private LayoutSrLocalCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelfCamera, @NonNull ImageView ivSelfMic, @NonNull ImageView ivSelfNameBg,
      @NonNull TextureView selfView, @NonNull TextView tvSelfName) {
    this.rootView = rootView;
    this.ivSelfCamera = ivSelfCamera;
    this.ivSelfMic = ivSelfMic;
    this.ivSelfNameBg = ivSelfNameBg;
    this.selfView = selfView;
    this.tvSelfName = tvSelfName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSrLocalCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSrLocalCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, with attach false, keeps the choice of adding the view
    // in the branch below.
    View root = inflater.inflate(R.layout.layout_sr_local_camera_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSrLocalCameraViewBinding bind(@NonNull View rootView) {
    // id ends up holding the lookup that failed, which the error message depends on.
    int id;
    // Lookups run from ivSelfCamera to tvSelfName; the first null breaks to the throw, so only
    // that id is named even if later ones are also absent.
    missingId: {
      id = R.id.ivSelfCamera;
      ImageView ivSelfCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfCamera == null) {
        break missingId;
      }

      id = R.id.ivSelfMic;
      ImageView ivSelfMic = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfMic == null) {
        break missingId;
      }

      id = R.id.ivSelfNameBg;
      ImageView ivSelfNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfNameBg == null) {
        break missingId;
      }

      id = R.id.selfView;
      TextureView selfView = ViewBindings.findChildViewById(rootView, id);
      if (selfView == null) {
        break missingId;
      }

      id = R.id.tvSelfName;
      TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfName == null) {
        break missingId;
      }

      // Casting requires the supplied root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutSrLocalCameraViewBinding((ConstraintLayout) rootView, ivSelfCamera, ivSelfMic,
          ivSelfNameBg, selfView, tvSelfName);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
