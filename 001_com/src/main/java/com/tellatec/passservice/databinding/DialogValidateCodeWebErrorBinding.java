/*
 * Maps the dialog_validate_code_web_error layout onto fields: a LinearLayout root with two
 * ImageViews, a Button and a TextView. inflate creates the views and delegates to bind, and bind
 * can also wrap a tree inflated by other code. Each of the four children is looked up by id in
 * turn. The first null ends the search and becomes an exception, so a returned binding never
 * carries a null view.
 */
package com.tellatec.passservice.databinding;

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

import com.tellatec.passservice.R;

public final class DialogValidateCodeWebErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIvPic;

  @NonNull
  public final Button dialogTvButton;

  @NonNull
  public final ImageView dialogTvClose;

  @NonNull
  public final TextView dialogTvTitle;

  private DialogValidateCodeWebErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogIvPic, @NonNull Button dialogTvButton,
      @NonNull ImageView dialogTvClose, @NonNull TextView dialogTvTitle) {
    this.rootView = rootView;
    this.dialogIvPic = dialogIvPic;
    this.dialogTvButton = dialogTvButton;
    this.dialogTvClose = dialogTvClose;
    this.dialogTvTitle = dialogTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidateCodeWebErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidateCodeWebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_validate_code_web_error, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null. The view is added here because the
      // inflate call above was told not to attach it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidateCodeWebErrorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_iv_pic;
      ImageView dialogIvPic = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvPic == null) {
        break missingId;
      }

      id = R.id.dialog_tv_button;
      // The view found under dialog_tv_button is typed as Button. If the layout declares an
      // unrelated class there, this assignment fails with ClassCastException rather than yielding
      // null.
      Button dialogTvButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvButton == null) {
        break missingId;
      }

      id = R.id.dialog_tv_close;
      ImageView dialogTvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvClose == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      return new DialogValidateCodeWebErrorBinding((LinearLayout) rootView, dialogIvPic,
          dialogTvButton, dialogTvClose, dialogTvTitle);
    }
    // Runs only after a break, naming the id of the first missing view. Because dialog_tv_button
    // is checked before dialog_tv_close, an absent close icon is named only if the button was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
