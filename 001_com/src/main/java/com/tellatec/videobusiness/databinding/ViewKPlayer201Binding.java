/*
 * Provides typed access to the view_k_player_201 layout, whose RelativeLayout root holds a Button,
 * two ImageViews and two LinearLayouts. Callers get a holder from inflate or, for a tree that
 * already exists, from bind directly. Both paths end in bind, which checks the five ids in order
 * and throws on the first missing one. After that the holder only exposes final references.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ViewKPlayer201Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mButton;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvTrumpet;

  @NonNull
  public final LinearLayout mLinearLayout2021;

  @NonNull
  public final LinearLayout mLinearLayout2022;

  /**
   * All five children arrive non-null, because bind throws before reaching this call otherwise.
   */
  private ViewKPlayer201Binding(@NonNull RelativeLayout rootView, @NonNull Button mButton,
      @NonNull ImageView mIvBack, @NonNull ImageView mIvTrumpet,
      @NonNull LinearLayout mLinearLayout2021, @NonNull LinearLayout mLinearLayout2022) {
    this.rootView = rootView;
    this.mButton = mButton;
    this.mIvBack = mIvBack;
    this.mIvTrumpet = mIvTrumpet;
    this.mLinearLayout2021 = mLinearLayout2021;
    this.mLinearLayout2022 = mLinearLayout2022;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKPlayer201Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKPlayer201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind then casts and
    // searches.
    View root = inflater.inflate(R.layout.view_k_player_201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries these ids, including one inflated elsewhere; the root must
   * be a RelativeLayout.
   */
  @NonNull
  public static ViewKPlayer201Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mButton;
      Button mButton = ViewBindings.findChildViewById(rootView, id);
      if (mButton == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvTrumpet;
      ImageView mIvTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (mIvTrumpet == null) {
        break missingId;
      }

      id = R.id.mLinearLayout202_1;
      LinearLayout mLinearLayout2021 = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout2021 == null) {
        break missingId;
      }

      id = R.id.mLinearLayout202_2;
      LinearLayout mLinearLayout2022 = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout2022 == null) {
        break missingId;
      }

      return new ViewKPlayer201Binding((RelativeLayout) rootView, mButton, mIvBack, mIvTrumpet,
          mLinearLayout2021, mLinearLayout2022);
    }
    // Example: if mButton, mIvBack and mIvTrumpet are found but mLinearLayout202_1 is not, the
    // lookup of mLinearLayout202_2 never runs and the message names mLinearLayout202_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
