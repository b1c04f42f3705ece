/*
 * Gives typed access to the views of the view_k_player_106 layout, so callers read final fields
 * instead of repeating lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds the seven required children by id in a fixed order, then either builds the
 * holder or throws an exception naming the first id it could not find. getRoot returns the
 * RelativeLayout root, and the holder keeps no state beyond these references.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ViewKPlayer106Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView mIvBack102;

  @NonNull
  public final LinearLayout mLinearLayout1021;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final FrameLayout mTvTitleVIew;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Private, so instances come only from bind, which calls this after all seven lookups have
   * succeeded; every field is therefore non-null.
   */
  private ViewKPlayer106Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLeft,
      @NonNull ImageView ivLeft, @NonNull ImageView mIvBack102,
      @NonNull LinearLayout mLinearLayout1021, @NonNull TextView mTvTitle,
      @NonNull FrameLayout mTvTitleVIew, @NonNull RelativeLayout rlRight) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.ivLeft = ivLeft;
    this.mIvBack102 = mIvBack102;
    this.mLinearLayout1021 = mLinearLayout1021;
    this.mTvTitle = mTvTitle;
    this.mTvTitleVIew = mTvTitleVIew;
    this.rlRight = rlRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKPlayer106Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without layout params from any
    // parent, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKPlayer106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.view_k_player_106, parent, false);
    if (attachToParent) {
      // Runs only on request; attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKPlayer106Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view;
    // full success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.mIvBack102;
      ImageView mIvBack102 = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack102 == null) {
        break missingId;
      }

      id = R.id.mLinearLayout102_1;
      LinearLayout mLinearLayout1021 = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout1021 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitleVIew;
      FrameLayout mTvTitleVIew = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleVIew == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      return new ViewKPlayer106Binding((RelativeLayout) rootView, flLeft, ivLeft, mIvBack102,
          mLinearLayout1021, mTvTitle, mTvTitleVIew, rlRight);
    }
    // For example, if fl_left through mTvTitleVIew are found but rl_right is not, id is
    // R.id.rl_right and the message ends with its full resource name, of the form
    // package:id/rl_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
