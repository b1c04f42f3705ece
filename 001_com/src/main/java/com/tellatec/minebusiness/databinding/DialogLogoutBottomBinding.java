/*
 * Binds the dialog_logout_bottom layout, whose root must be a LinearLayout holding text views with
 * the IDs dialog_text_content, dialog_tv_no and dialog_tv_ok. Both inflate overloads lead into
 * bind, which checks those IDs in that order. It either builds a holder with final fields through
 * the private constructor or throws a NullPointerException naming the first ID it could not find.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class DialogLogoutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTextContent;

  @NonNull
  public final TextView dialogTvNo;

  @NonNull
  public final TextView dialogTvOk;

  private DialogLogoutBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTextContent, @NonNull TextView dialogTvNo,
      @NonNull TextView dialogTvOk) {
    this.rootView = rootView;
    this.dialogTextContent = dialogTextContent;
    this.dialogTvNo = dialogTvNo;
    this.dialogTvOk = dialogTvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams made for that parent;
    // addView below then attaches the same root when requested.
    View root = inflater.inflate(R.layout.dialog_logout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBottomBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    missingId: {
      // The lookups run one after another: a missing dialog_text_content is reported even if the
      // other two are also absent, because the break skips their searches.
      id = R.id.dialog_text_content;
      TextView dialogTextContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextContent == null) {
        break missingId;
      }

      id = R.id.dialog_tv_no;
      TextView dialogTvNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvNo == null) {
        break missingId;
      }

      id = R.id.dialog_tv_ok;
      TextView dialogTvOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvOk == null) {
        break missingId;
      }

      return new DialogLogoutBottomBinding((LinearLayout) rootView, dialogTextContent, dialogTvNo,
          dialogTvOk);
    }
    // Reached only through a break, when id still holds the ID that failed; getResourceName turns
    // it into a name ending in, for example, id/dialog_tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
