/*
 * Gives typed access to the eight required children of the activity_study_complete layout, whose
 * root must be a LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads, which then call bind, or call bind on a view they already have. bind checks each
 * child ID in a fixed order and builds the object only when every one is present. Otherwise it
 * throws an exception that names the first missing ID.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

/**
 * Every public field is a non-null view from the same tree, set once by the private constructor.
 */
public final class ActivityStudyCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClickBack;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivStarCenter;

  @NonNull
  public final ImageView ivStarLeft;

  @NonNull
  public final ImageView ivStarRight;

  @NonNull
  public final TextView tvGoon;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvRuleExplain;

  private ActivityStudyCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClickBack, @NonNull ImageView ivPraise, @NonNull ImageView ivStarCenter,
      @NonNull ImageView ivStarLeft, @NonNull ImageView ivStarRight, @NonNull TextView tvGoon,
      @NonNull TextView tvRestart, @NonNull TextView tvRuleExplain) {
    this.rootView = rootView;
    this.ivClickBack = ivClickBack;
    this.ivPraise = ivPraise;
    this.ivStarCenter = ivStarCenter;
    this.ivStarLeft = ivStarLeft;
    this.ivStarRight = ivStarRight;
    this.tvGoon = tvGoon;
    this.tvRestart = tvRestart;
    this.tvRuleExplain = tvRuleExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout parameters.
   */
  @NonNull
  public static ActivityStudyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflation rather than by the inflater, so bind sees the
   * same root either way. If attachToParent is true, parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityStudyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a LinearLayout, and NullPointerException if any
   * of the eight IDs is absent below it.
   */
  @NonNull
  public static ActivityStudyCompleteBinding bind(@NonNull View rootView) {
    // Always set just before each lookup, so the throw below can report which ID failed.
    int id;
    // A null lookup jumps past the return to the throw; for example, if only iv_star_left is
    // missing, the three earlier lookups succeed and the message names iv_star_left.
    missingId: {
      id = R.id.iv_click_back;
      ImageView ivClickBack = ViewBindings.findChildViewById(rootView, id);
      if (ivClickBack == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_star_center;
      ImageView ivStarCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivStarCenter == null) {
        break missingId;
      }

      id = R.id.iv_star_left;
      ImageView ivStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLeft == null) {
        break missingId;
      }

      id = R.id.iv_star_right;
      ImageView ivStarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStarRight == null) {
        break missingId;
      }

      id = R.id.tv_goon;
      TextView tvGoon = ViewBindings.findChildViewById(rootView, id);
      if (tvGoon == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_rule_explain;
      TextView tvRuleExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleExplain == null) {
        break missingId;
      }

      // Only reachable when all eight views were found; the root is cast to LinearLayout here.
      return new ActivityStudyCompleteBinding((LinearLayout) rootView, ivClickBack, ivPraise,
          ivStarCenter, ivStarLeft, ivStarRight, tvGoon, tvRestart, tvRuleExplain);
    }
    // The full resource name includes the package and type, so the message pinpoints the entry in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
