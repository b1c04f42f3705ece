/*
 * Binds the reward layout ds_layout_common_reward to typed views. inflate builds the layout
 * detached and adds it to parent when one is given. It then looks up nine ids in a fixed order,
 * and the first missing one ends the search and is reported in a NullPointerException. Only five
 * of the nine views are kept in final fields, next to the ConstraintLayout root that getRoot
 * returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

public final class CommonRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id ivIcon. The ivGold view is looked up but not stored.
   */
  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final LinearLayout goldContainer;

  @NonNull
  public final LinearLayout multipleContainer;

  @NonNull
  public final LinearLayout multipleLayout;

  public CommonRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goldIcon,
      @NonNull ImageView tipIcon, @NonNull LinearLayout goldContainer,
      @NonNull LinearLayout multipleContainer, @NonNull LinearLayout multipleLayout) {
    this.rootView = rootView;
    this.goldIcon = goldIcon;
    this.tipIcon = tipIcon;
    this.goldContainer = goldContainer;
    this.multipleContainer = multipleContainer;
    this.multipleLayout = multipleLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Since addView runs before the checks, a throw below still leaves the root inside parent.
    View rootView = inflater.inflate(R.layout.ds_layout_common_reward, parent, false);
    if (parent != null) {
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides which id is named. If both ivPlus and ivTip are absent, ivPlus is
      // reported because its lookup runs first.
      id = R.id.clLayout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      // clLayout, holderView, ivGold and ivPlus must be present for the binding to be built, yet
      // no field keeps them.
      id = R.id.holderView;
      Placeholder holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.llGoldContainer;
      LinearLayout goldContainer = ViewBindings.findChildViewById(rootView, id);
      if (goldContainer == null) {
        break missingId;
      }

      id = R.id.llMultipleContainer;
      LinearLayout multipleContainer = ViewBindings.findChildViewById(rootView, id);
      if (multipleContainer == null) {
        break missingId;
      }

      id = R.id.llMultipleLayout;
      LinearLayout multipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new CommonRewardBinding((ConstraintLayout) rootView, goldIcon, tipIcon, goldContainer,
          multipleContainer, multipleLayout);
    }
    // Reached only through a break, so id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
