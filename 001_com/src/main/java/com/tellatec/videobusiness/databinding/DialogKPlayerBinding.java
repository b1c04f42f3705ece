/*
 * Binds three children of the dialog_k_player layout, two TextViews and an ImageView, to fields
 * under a RelativeLayout root. inflate builds the view tree and hands it to bind, which checks
 * each id in turn and throws if one is missing.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class DialogKPlayerBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it must be a RelativeLayout for the cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCancelTv;

  @NonNull
  public final TextView dialogOkTv;

  @NonNull
  public final ImageView ivBg;

  private DialogKPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCancelTv, @NonNull TextView dialogOkTv, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.dialogCancelTv = dialogCancelTv;
    this.dialogOkTv = dialogOkTv;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogKPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_k_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the failing id, so the error below can
    // name it.
    missingId: {
      id = R.id.dialog_cancel_tv;
      TextView dialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_ok_tv;
      TextView dialogOkTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkTv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Reached only when dialog_cancel_tv, dialog_ok_tv and iv_bg were all found, checked in that
      // order.
      return new DialogKPlayerBinding((RelativeLayout) rootView, dialogCancelTv, dialogOkTv,
          ivBg);
    }
    // If, for example, dialog_ok_tv is absent, id still equals R.id.dialog_ok_tv here, and iv_bg
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
