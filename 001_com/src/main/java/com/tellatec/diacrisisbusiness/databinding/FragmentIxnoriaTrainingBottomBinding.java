/*
 * Wraps an inflated fragment_ixnoria_training_bottom tree and exposes three TextViews, a Button
 * and an ImageView as final fields. Both inflate overloads inflate the layout and pass the root to
 * bind. bind checks every child in declaration order and either builds the instance or throws for
 * the first missing ID.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Binding for fragment_ixnoria_training_bottom. All five child views are required, and the root
 * must be a LinearLayout.
 */
public final class FragmentIxnoriaTrainingBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trainingBottomTodayNum;

  @NonNull
  public final TextView trainingBottomTodaySum;

  @NonNull
  public final Button trainingButtonBottom;

  @NonNull
  public final ImageView trainingRangeSettingIv;

  @NonNull
  public final TextView trainingTxtResidue;

  /**
   * Called only from bind, after each child lookup has returned a non-null view.
   */
  private FragmentIxnoriaTrainingBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView trainingBottomTodayNum, @NonNull TextView trainingBottomTodaySum,
      @NonNull Button trainingButtonBottom, @NonNull ImageView trainingRangeSettingIv,
      @NonNull TextView trainingTxtResidue) {
    this.rootView = rootView;
    this.trainingBottomTodayNum = trainingBottomTodayNum;
    this.trainingBottomTodaySum = trainingBottomTodaySum;
    this.trainingButtonBottom = trainingButtonBottom;
    this.trainingRangeSettingIv = trainingRangeSettingIv;
    this.trainingTxtResidue = trainingTxtResidue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxnoriaTrainingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxnoriaTrainingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies layout params, and the
    // addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ixnoria_training_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxnoriaTrainingBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block jumps past the return to the throw, with id left at the ID whose
    // lookup failed.
    missingId: {
      id = R.id.training_bottom_today_num;
      TextView trainingBottomTodayNum = ViewBindings.findChildViewById(rootView, id);
      if (trainingBottomTodayNum == null) {
        break missingId;
      }

      id = R.id.training_bottom_today_sum;
      TextView trainingBottomTodaySum = ViewBindings.findChildViewById(rootView, id);
      if (trainingBottomTodaySum == null) {
        break missingId;
      }

      id = R.id.training_button_bottom;
      // If the view with this ID is not a Button, the assignment fails with ClassCastException
      // instead of reaching the null check.
      Button trainingButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (trainingButtonBottom == null) {
        break missingId;
      }

      id = R.id.training_range_setting_iv;
      ImageView trainingRangeSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (trainingRangeSettingIv == null) {
        break missingId;
      }

      id = R.id.training_txt_residue;
      TextView trainingTxtResidue = ViewBindings.findChildViewById(rootView, id);
      if (trainingTxtResidue == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails with ClassCastException.
      return new FragmentIxnoriaTrainingBottomBinding((LinearLayout) rootView,
          trainingBottomTodayNum, trainingBottomTodaySum, trainingButtonBottom,
          trainingRangeSettingIv, trainingTxtResidue);
    }
    // For example, a layout that lacks training_button_bottom fails on the third lookup, and the
    // message names that resource, not the two lookups after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
