/*
 * Wraps the inflated dialog_ixnoria_setting_buy layout, exposing a button, a close image, two text
 * views and an icon container as typed fields. inflate builds the view tree and delegates to bind.
 * bind casts the root to LinearLayout, then resolves five children one by one. A missing child
 * ends the sequence with a NullPointerException carrying its resource name.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding for dialog_ixnoria_setting_buy. ixnoriaRangeSettingBg and rootView always refer to
 * the same LinearLayout.
 */
public final class DialogIxnoriaSettingBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ixnoriaRangeSettingBg;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final ImageView dialogImClose;

  @NonNull
  public final TextView dialogTvContent;

  @NonNull
  public final TextView dialogTvTitle;

  @NonNull
  public final RelativeLayout rlIconBg;

  /**
   * Private so that every instance passes through bind's checks first.
   */
  private DialogIxnoriaSettingBuyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ixnoriaRangeSettingBg, @NonNull Button dialogButton,
      @NonNull ImageView dialogImClose, @NonNull TextView dialogTvContent,
      @NonNull TextView dialogTvTitle, @NonNull RelativeLayout rlIconBg) {
    this.rootView = rootView;
    this.ixnoriaRangeSettingBg = ixnoriaRangeSettingBg;
    this.dialogButton = dialogButton;
    this.dialogImClose = dialogImClose;
    this.dialogTvContent = dialogTvContent;
    this.dialogTvTitle = dialogTvTitle;
    this.rlIconBg = rlIconBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIxnoriaSettingBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not resolved against any
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIxnoriaSettingBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params suited to the parent without
    // adding the view. addView below does that only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_ixnoria_setting_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIxnoriaSettingBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before the lookups, so a root of the wrong class is reported as
      // ClassCastException even if children are also absent.
      LinearLayout ixnoriaRangeSettingBg = (LinearLayout) rootView;

      id = R.id.dialog_button;
      // The lookups stop at the first failure, so only the earliest missing view is reported even
      // when several are absent.
      Button dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_im_close;
      ImageView dialogImClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImClose == null) {
        break missingId;
      }

      id = R.id.dialog_tv_content;
      TextView dialogTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      id = R.id.rl_icon_bg;
      // A view found under rl_icon_bg must be a RelativeLayout; any other class fails at this
      // assignment.
      RelativeLayout rlIconBg = ViewBindings.findChildViewById(rootView, id);
      if (rlIconBg == null) {
        break missingId;
      }

      return new DialogIxnoriaSettingBuyBinding((LinearLayout) rootView, ixnoriaRangeSettingBg,
          dialogButton, dialogImClose, dialogTvContent, dialogTvTitle, rlIconBg);
    }
    // getResourceName turns the int held in id back into the package:type/entry name, for example
    // one ending in id/rl_icon_bg when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
