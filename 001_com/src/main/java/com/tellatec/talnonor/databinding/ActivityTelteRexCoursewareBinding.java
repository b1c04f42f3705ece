/*
 * Holds typed references to the six required children of the activity_super_read_courseware
 * layout, which has a ConstraintLayout root. Among them are a ViewPager2, a TelteRexDigitView and
 * the coin views. Either inflate overload produces the tree and calls bind. bind finds each child
 * by ID in a fixed order and builds the object only if all six are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.telteRex.view.TelteRexDigitView;

/**
 * All six public fields are non-null and belong to the tree under the root returned by getRoot.
 */
public final class ActivityTelteRexCoursewareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout coinRewardLayout;

  @NonNull
  public final ViewPager2 coursewarePager;

  @NonNull
  public final TelteRexDigitView digitalView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCoinReward;

  @NonNull
  public final TextView tvCoinTotal;

  private ActivityTelteRexCoursewareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout coinRewardLayout, @NonNull ViewPager2 coursewarePager,
      @NonNull TelteRexDigitView digitalView, @NonNull ImageView ivCoin,
      @NonNull TextView tvCoinReward, @NonNull TextView tvCoinTotal) {
    this.rootView = rootView;
    this.coinRewardLayout = coinRewardLayout;
    this.coursewarePager = coursewarePager;
    this.digitalView = digitalView;
    this.ivCoin = ivCoin;
    this.tvCoinReward = tvCoinReward;
    this.tvCoinTotal = tvCoinTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no layout parameters taken from a parent.
   */
  @NonNull
  public static ActivityTelteRexCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. If attachToParent is true, parent must be non-null, because the
   * root is added afterwards with addView.
   */
  @NonNull
  public static ActivityTelteRexCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_super_read_courseware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException once all
   * lookups succeed.
   */
  @NonNull
  public static ActivityTelteRexCoursewareBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID that was not found.
    int id;
    // Breaking out of this labeled block skips the return. If coursewarePager is missing,
    // coinRewardLayout has already succeeded, and the exception names coursewarePager.
    missingId: {
      id = R.id.coinRewardLayout;
      FrameLayout coinRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinRewardLayout == null) {
        break missingId;
      }

      id = R.id.coursewarePager;
      ViewPager2 coursewarePager = ViewBindings.findChildViewById(rootView, id);
      if (coursewarePager == null) {
        break missingId;
      }

      id = R.id.digitalView;
      // A view with this ID that is not a TelteRexDigitView throws ClassCastException here, not
      // the missing-view exception.
      TelteRexDigitView digitalView = ViewBindings.findChildViewById(rootView, id);
      if (digitalView == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinReward;
      TextView tvCoinReward = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinReward == null) {
        break missingId;
      }

      id = R.id.tvCoinTotal;
      TextView tvCoinTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTotal == null) {
        break missingId;
      }

      return new ActivityTelteRexCoursewareBinding((ConstraintLayout) rootView, coinRewardLayout,
          coursewarePager, digitalView, ivCoin, tvCoinReward, tvCoinTotal);
    }
    // The full package:type/entry resource name makes the message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
