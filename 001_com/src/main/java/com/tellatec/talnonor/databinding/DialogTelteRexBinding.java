/*
 * View binding for the layout dialog_super_read: inflate creates the view tree and optionally adds
 * it to a parent, then bind looks up seven children by id in a fixed order and wraps them with the
 * root. If any lookup returns null, the labeled block is abandoned and a NullPointerException
 * names the missing resource, so callers get either a complete binding or an exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.telteRex.view.ImageProgressBar;

public final class DialogTelteRexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageProgressBar ivBgProgress;

  @NonNull
  public final ImageView ivIpIcon;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final TextView tvFailTip;

  @NonNull
  public final TextView tvLoadTip;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogTelteRexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageProgressBar ivBgProgress, @NonNull ImageView ivIpIcon,
      @NonNull LinearLayout llRetry, @NonNull TextView tvFailTip, @NonNull TextView tvLoadTip,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBgProgress = ivBgProgress;
    this.ivIpIcon = ivIpIcon;
    this.llRetry = llRetry;
    this.tvFailTip = tvFailTip;
    this.tvLoadTip = tvLoadTip;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTelteRexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTelteRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies layout params;
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_super_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTelteRexBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the failure path can report which view was missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgProgress;
      ImageProgressBar ivBgProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivBgProgress == null) {
        break missingId;
      }

      id = R.id.ivIpIcon;
      ImageView ivIpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIpIcon == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.tvFailTip;
      TextView tvFailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTip == null) {
        break missingId;
      }

      id = R.id.tvLoadTip;
      TextView tvLoadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTip == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new DialogTelteRexBinding((ConstraintLayout) rootView, ivBack, ivBgProgress, ivIpIcon,
          llRetry, tvFailTip, tvLoadTip, tvRetry);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
