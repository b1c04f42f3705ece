/*
 * View binding for dialog_upgarde_right: inflate builds the tree from that layout and bind
 * resolves eight children by their snake_case ids into camelCase fields, in declaration order. The
 * first id that cannot be found stops the lookups and is reported in a NullPointerException, so a
 * returned binding has every field set.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class DialogUpgardeRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgreeUpgradeRight;

  @NonNull
  public final ImageView ivIconUpgradeRight;

  @NonNull
  public final TextView tvDesUpgradeRight;

  @NonNull
  public final TextView tvLeftBtnUpgradeRight;

  @NonNull
  public final TextView tvProtocolUpgradeRight;

  @NonNull
  public final TextView tvRightBtnUpgradeRight;

  @NonNull
  public final TextView tvTitleUpgradeRight;

  /**
   * Declared as plain View, so the lookup for it needs no specific widget type.
   */
  @NonNull
  public final View viewLineUpgradeRight;

  /**
   * Reached only from bind, which passes views it has already checked for null.
   */
  private DialogUpgardeRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAgreeUpgradeRight, @NonNull ImageView ivIconUpgradeRight,
      @NonNull TextView tvDesUpgradeRight, @NonNull TextView tvLeftBtnUpgradeRight,
      @NonNull TextView tvProtocolUpgradeRight, @NonNull TextView tvRightBtnUpgradeRight,
      @NonNull TextView tvTitleUpgradeRight, @NonNull View viewLineUpgradeRight) {
    this.rootView = rootView;
    this.ivAgreeUpgradeRight = ivAgreeUpgradeRight;
    this.ivIconUpgradeRight = ivIconUpgradeRight;
    this.tvDesUpgradeRight = tvDesUpgradeRight;
    this.tvLeftBtnUpgradeRight = tvLeftBtnUpgradeRight;
    this.tvProtocolUpgradeRight = tvProtocolUpgradeRight;
    this.tvRightBtnUpgradeRight = tvRightBtnUpgradeRight;
    this.tvTitleUpgradeRight = tvTitleUpgradeRight;
    this.viewLineUpgradeRight = viewLineUpgradeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgardeRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgardeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here; the root is attached separately
    // below.
    View root = inflater.inflate(R.layout.dialog_upgarde_right, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws, so the flag needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgardeRightBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the failing lookup, skipping the
    // constructor call and falling through to the throw.
    missingId: {
      id = R.id.iv_agree_upgrade_right;
      ImageView ivAgreeUpgradeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeUpgradeRight == null) {
        break missingId;
      }

      id = R.id.iv_icon_upgrade_right;
      ImageView ivIconUpgradeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUpgradeRight == null) {
        break missingId;
      }

      id = R.id.tv_des_upgrade_right;
      TextView tvDesUpgradeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDesUpgradeRight == null) {
        break missingId;
      }

      id = R.id.tv_left_btn_upgrade_right;
      TextView tvLeftBtnUpgradeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtnUpgradeRight == null) {
        break missingId;
      }

      id = R.id.tv_protocol_upgrade_right;
      TextView tvProtocolUpgradeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolUpgradeRight == null) {
        break missingId;
      }

      id = R.id.tv_right_btn_upgrade_right;
      TextView tvRightBtnUpgradeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtnUpgradeRight == null) {
        break missingId;
      }

      id = R.id.tv_title_upgrade_right;
      TextView tvTitleUpgradeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUpgradeRight == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all eight views are present.
      id = R.id.view_line_upgrade_right;
      View viewLineUpgradeRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineUpgradeRight == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top-level element to be one,
      // otherwise ClassCastException.
      return new DialogUpgardeRightBinding((ConstraintLayout) rootView, ivAgreeUpgradeRight,
          ivIconUpgradeRight, tvDesUpgradeRight, tvLeftBtnUpgradeRight, tvProtocolUpgradeRight,
          tvRightBtnUpgradeRight, tvTitleUpgradeRight, viewLineUpgradeRight);
    }
    // Converts the numeric id back into its resource name so the message identifies the entry,
    // e.g. a missing tv_title_upgrade_right is named rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
