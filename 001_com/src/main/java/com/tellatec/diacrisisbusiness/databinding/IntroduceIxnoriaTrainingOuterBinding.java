/*
 * Wraps the inflated outer intro layout so callers reach its four child views through final fields
 * instead of repeated lookups. Either inflate overload builds the tree from
 * R.layout.introduce_ixnoria_training_outer and hands it to bind, and bind can also be called on a
 * tree inflated elsewhere. bind looks the children up in a fixed order and constructs the object
 * only when every one is found. Otherwise it throws before any instance exists.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Typed handle on the four views of introduce_ixnoria_training_outer. bind sets every field
 * once, and a successful bind leaves none of them null.
 */
public final class IntroduceIxnoriaTrainingOuterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView holder6;

  @NonNull
  public final ImageView ivOuterLeft;

  @NonNull
  public final ImageView ivOuterRight;

  /**
   * Typed as plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View viewOuterLeft;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private IntroduceIxnoriaTrainingOuterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView holder6, @NonNull ImageView ivOuterLeft, @NonNull ImageView ivOuterRight,
      @NonNull View viewOuterLeft) {
    this.rootView = rootView;
    this.holder6 = holder6;
    this.ivOuterLeft = ivOuterLeft;
    this.ivOuterRight = ivOuterRight;
    this.viewOuterLeft = viewOuterLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroduceIxnoriaTrainingOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroduceIxnoriaTrainingOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params for the root.
    // With true it would return parent instead of the inflated layout, which bind needs.
    View root = inflater.inflate(R.layout.introduce_ixnoria_training_outer, parent, false);
    // A true attachToParent needs a non-null parent, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroduceIxnoriaTrainingOuterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.holder6;
      TextView holder6 = ViewBindings.findChildViewById(rootView, id);
      if (holder6 == null) {
        break missingId;
      }

      id = R.id.iv_outer_left;
      ImageView ivOuterLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivOuterLeft == null) {
        break missingId;
      }

      id = R.id.iv_outer_right;
      ImageView ivOuterRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOuterRight == null) {
        break missingId;
      }

      id = R.id.view_outer_left;
      View viewOuterLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewOuterLeft == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root is some other view
      // type.
      return new IntroduceIxnoriaTrainingOuterBinding((RelativeLayout) rootView, holder6,
          ivOuterLeft, ivOuterRight, viewOuterLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
