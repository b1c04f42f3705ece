/*
 * Binds a small layout holding one icon and two text views to final fields. inflate() adds the
 * views directly into the caller's parent, and that parent then serves as the binding's root.
 * bind() looks up the three children in order and throws an exception naming the first one it
 * cannot find.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

import java.util.Objects;

public final class LayoutMxStarRewardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMxStarRewardIcon;

  @NonNull
  public final TextView tvMxStartRewardNum;

  @NonNull
  public final TextView tvMxStartRewardPlus;

  private LayoutMxStarRewardBinding(@NonNull View rootView, @NonNull ImageView ivMxStarRewardIcon,
      @NonNull TextView tvMxStartRewardNum, @NonNull TextView tvMxStartRewardPlus) {
    this.rootView = rootView;
    this.ivMxStarRewardIcon = ivMxStarRewardIcon;
    this.tvMxStartRewardNum = tvMxStartRewardNum;
    this.tvMxStartRewardPlus = tvMxStartRewardPlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMxStarRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" if no parent is given, because the views are
    // attached into this container and bind() then uses it as the root.
    Objects.requireNonNull(parent, "parent");
    // The returned view is ignored: with a non-null parent the views are already attached, and
    // bind() searches beneath parent.
    inflater.inflate(R.layout.layout_mx_star_reward, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMxStarRewardBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block to the throw, so the return runs only when all three
    // views are present.
    missingId: {
      id = R.id.iv_mx_star_reward_icon;
      ImageView ivMxStarRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMxStarRewardIcon == null) {
        break missingId;
      }

      id = R.id.tv_mx_start_reward_num;
      TextView tvMxStartRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMxStartRewardNum == null) {
        break missingId;
      }

      id = R.id.tv_mx_start_reward_plus;
      TextView tvMxStartRewardPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvMxStartRewardPlus == null) {
        break missingId;
      }

      return new LayoutMxStarRewardBinding(rootView, ivMxStarRewardIcon, tvMxStartRewardNum,
          tvMxStartRewardPlus);
    }
    // If the icon and the number text are found but the plus text is not, id holds
    // R.id.tv_mx_start_reward_plus, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
