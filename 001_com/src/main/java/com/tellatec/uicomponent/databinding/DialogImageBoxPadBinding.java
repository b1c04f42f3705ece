/*
 * Gives typed access to the children of the dialog_image_box_pad layout. Both inflate overloads
 * build the view tree and hand it to bind, which finds each required child by id under the
 * LinearLayout root and passes them all to the private constructor. After that the object only
 * holds these final references.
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

public final class DialogImageBoxPadBinding implements ViewBinding {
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

  private DialogImageBoxPadBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogIvPic,
      @NonNull ImageView dialogTvClose, @NonNull Button mBtn, @NonNull TextView mTvTxt) {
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
  public static DialogImageBoxPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is not attached, and no layout params are generated for
    // it from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBoxPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; when
    // attachToParent is true the root is added to parent afterwards, and bind still receives the
    // root.
    View root = inflater.inflate(R.layout.dialog_image_box_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBoxPadBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so breaking out of this block leaves the
    // id of the first missing view for the exception message.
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

      return new DialogImageBoxPadBinding((LinearLayout) rootView, dialogIvPic, dialogTvClose,
          mBtn, mTvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
