/*
 * Gives typed access to the dialog_qrcode layout: a RelativeLayout root holding two ImageViews and
 * a FrameLayout. Instances come from the static inflate overloads, which build the layout and then
 * call bind, or from bind applied to an already inflated tree. bind checks the three children in
 * declaration order. It either returns a fully populated binding or throws, naming the first
 * missing id.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;

public final class DialogQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qrcodeDialogClose;

  @NonNull
  public final FrameLayout qrcodeDialogFl;

  @NonNull
  public final ImageView qrcodeDialogIv;

  private DialogQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView qrcodeDialogClose, @NonNull FrameLayout qrcodeDialogFl,
      @NonNull ImageView qrcodeDialogIv) {
    this.rootView = rootView;
    this.qrcodeDialogClose = qrcodeDialogClose;
    this.qrcodeDialogFl = qrcodeDialogFl;
    this.qrcodeDialogIv = qrcodeDialogIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.qrcode_dialog_close;
      ImageView qrcodeDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeDialogClose == null) {
        break missingId;
      }

      id = R.id.qrcode_dialog_fl;
      FrameLayout qrcodeDialogFl = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeDialogFl == null) {
        break missingId;
      }

      id = R.id.qrcode_dialog_iv;
      ImageView qrcodeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeDialogIv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException on this cast.
      return new DialogQrcodeBinding((RelativeLayout) rootView, qrcodeDialogClose, qrcodeDialogFl,
          qrcodeDialogIv);
    }
    // id still holds the value set just before the failing lookup, for instance
    // R.id.qrcode_dialog_fl when the close icon exists but the frame does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
