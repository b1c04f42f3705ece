/*
 * Gives typed access to the dialog_training_account layout: a picture, a close image, a button and
 * a text view under a LinearLayout root. Creation runs through inflate into bind, where each child
 * is found by id and a missing one raises an exception that names it. Otherwise the private
 * constructor stores the four children and the root.
 */
package com.tellatec.uicomponent.databinding;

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

import com.tellatec.uicomponent.R;

public final class DialogTrainingAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIvPic;

  @NonNull
  public final ImageView dialogTvClose;

  @NonNull
  public final Button mBtn;

  @NonNull
  public final TextView mTvTxt;

  private DialogTrainingAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogIvPic, @NonNull ImageView dialogTvClose, @NonNull Button mBtn,
      @NonNull TextView mTvTxt) {
    this.rootView = rootView;
    this.dialogIvPic = dialogIvPic;
    this.dialogTvClose = dialogTvClose;
    this.mBtn = mBtn;
    this.mTvTxt = mTvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root for bind; parent.addView below
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_training_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_iv_pic;
      ImageView dialogIvPic = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvPic == null) {
        break missingId;
      }

      id = R.id.dialog_tv_close;
      ImageView dialogTvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvClose == null) {
        break missingId;
      }

      id = R.id.mBtn;
      Button mBtn = ViewBindings.findChildViewById(rootView, id);
      if (mBtn == null) {
        break missingId;
      }

      id = R.id.mTvTxt;
      TextView mTvTxt = ViewBindings.findChildViewById(rootView, id);
      if (mTvTxt == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // LinearLayout, even when all four ids are found.
      return new DialogTrainingAccountBinding((LinearLayout) rootView, dialogIvPic, dialogTvClose,
          mBtn, mTvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The block falls through to here only after a break, so this exception is thrown exactly when
    // a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
