/*
 * Exposes the view_k_player_1300 layout as a holder with its RelativeLayout root and six required
 * descendants: two ImageViews, two LinearLayouts, a TextView and a FrameLayout. inflate builds the
 * tree, optionally adds it to a parent, then delegates to bind. bind searches the ids in a fixed
 * order and stops with an exception at the first absent one, so it never returns a partly bound
 * holder. All references are final and set once.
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

public final class ViewKPlayer1300Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvBack102;

  @NonNull
  public final ImageView mIvTrumpet;

  @NonNull
  public final LinearLayout mLinearLayout1021;

  @NonNull
  public final LinearLayout mLinearLayout1022;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final FrameLayout mTvTitleVIew;

  /**
   * Called only from bind with views already checked for null; it stores them without further
   * checks.
   */
  private ViewKPlayer1300Binding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvBack102,
      @NonNull ImageView mIvTrumpet, @NonNull LinearLayout mLinearLayout1021,
      @NonNull LinearLayout mLinearLayout1022, @NonNull TextView mTvTitle,
      @NonNull FrameLayout mTvTitleVIew) {
    this.rootView = rootView;
    this.mIvBack102 = mIvBack102;
    this.mIvTrumpet = mIvTrumpet;
    this.mLinearLayout1021 = mLinearLayout1021;
    this.mLinearLayout1022 = mLinearLayout1022;
    this.mTvTitle = mTvTitle;
    this.mTvTitleVIew = mTvTitleVIew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKPlayer1300Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKPlayer1300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the layout params come from the parent,
    // while the choice to add the root stays with attachToParent.
    View root = inflater.inflate(R.layout.view_k_player_1300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKPlayer1300Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIvBack102;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and yields
      // null when no descendant has the id.
      ImageView mIvBack102 = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack102 == null) {
        break missingId;
      }

      id = R.id.mIvTrumpet;
      ImageView mIvTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (mIvTrumpet == null) {
        break missingId;
      }

      id = R.id.mLinearLayout102_1;
      LinearLayout mLinearLayout1021 = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout1021 == null) {
        break missingId;
      }

      id = R.id.mLinearLayout102_2;
      LinearLayout mLinearLayout1022 = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout1022 == null) {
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

      // The root is cast, not looked up; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new ViewKPlayer1300Binding((RelativeLayout) rootView, mIvBack102, mIvTrumpet,
          mLinearLayout1021, mLinearLayout1022, mTvTitle, mTvTitleVIew);
    }
    // Reached only through a break, so id names the view whose lookup failed, e.g. R.id.mIvTrumpet
    // when only mIvBack102 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
