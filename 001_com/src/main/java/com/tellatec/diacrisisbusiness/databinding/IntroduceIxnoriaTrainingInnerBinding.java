/*
 * Wraps an inflated introduce_ixnoria_training_inner tree and exposes its six required child views
 * as final fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the children in order and either builds the instance or throws a NullPointerException
 * with the resource name of the first absent ID.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Binding for introduce_ixnoria_training_inner. Six required children sit under a RelativeLayout
 * root.
 */
public final class IntroduceIxnoriaTrainingInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView holder1;

  @NonNull
  public final ImageView ivInnerBottom;

  @NonNull
  public final ImageView ivInnerLeft;

  /**
   * Typed as LinearLayout, unlike the ImageView fields beside it; bind casts the view with this ID
   * to LinearLayout.
   */
  @NonNull
  public final LinearLayout ivInnerRight;

  @NonNull
  public final ImageView ivInnerTop;

  /**
   * Typed as plain View, so any view type that carries this ID passes bind.
   */
  @NonNull
  public final View viewInnerCenter;

  /**
   * Private; bind has already checked each argument for null before calling it.
   */
  private IntroduceIxnoriaTrainingInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView holder1, @NonNull ImageView ivInnerBottom, @NonNull ImageView ivInnerLeft,
      @NonNull LinearLayout ivInnerRight, @NonNull ImageView ivInnerTop,
      @NonNull View viewInnerCenter) {
    this.rootView = rootView;
    this.holder1 = holder1;
    this.ivInnerBottom = ivInnerBottom;
    this.ivInnerLeft = ivInnerLeft;
    this.ivInnerRight = ivInnerRight;
    this.ivInnerTop = ivInnerTop;
    this.viewInnerCenter = viewInnerCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroduceIxnoriaTrainingInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroduceIxnoriaTrainingInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; parent, if given, only supplies layout
    // params, and the addView below attaches when asked.
    View root = inflater.inflate(R.layout.introduce_ixnoria_training_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroduceIxnoriaTrainingInnerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks here to the throw, skipping the return, with id left at the ID that
    // was not found.
    missingId: {
      id = R.id.holder1;
      TextView holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.iv_inner_bottom;
      ImageView ivInnerBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerBottom == null) {
        break missingId;
      }

      id = R.id.iv_inner_left;
      ImageView ivInnerLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerLeft == null) {
        break missingId;
      }

      id = R.id.iv_inner_right;
      LinearLayout ivInnerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerRight == null) {
        break missingId;
      }

      id = R.id.iv_inner_top;
      ImageView ivInnerTop = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerTop == null) {
        break missingId;
      }

      id = R.id.view_inner_center;
      View viewInnerCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewInnerCenter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even after all six
      // lookups succeed.
      return new IntroduceIxnoriaTrainingInnerBinding((RelativeLayout) rootView, holder1,
          ivInnerBottom, ivInnerLeft, ivInnerRight, ivInnerTop, viewInnerCenter);
    }
    // For example, if the first three children are found but iv_inner_right is missing, id equals
    // R.id.iv_inner_right, and the last two IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
