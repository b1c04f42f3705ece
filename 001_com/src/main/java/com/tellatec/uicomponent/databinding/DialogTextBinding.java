/*
 * Gives typed access to the dialog_text layout: cancel, content and confirm text views, an
 * AppCompatTextView title and a close image, all under a ConstraintLayout root. Both inflate
 * overloads create the tree and call bind, which resolves the five children by id and fails fast
 * on the first missing one. The resulting object holds only final view references, so getRoot
 * returns the same root every time.
 */
package com.tellatec.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.uicomponent.R;

public final class DialogTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogNormalTvCancel;

  @NonNull
  public final TextView dialogNormalTvContent;

  @NonNull
  public final TextView dialogNormalTvSure;

  @NonNull
  public final AppCompatTextView dialogNormalTvTitle;

  @NonNull
  public final ImageView dialogTvClose;

  private DialogTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogNormalTvCancel, @NonNull TextView dialogNormalTvContent,
      @NonNull TextView dialogNormalTvSure, @NonNull AppCompatTextView dialogNormalTvTitle,
      @NonNull ImageView dialogTvClose) {
    this.rootView = rootView;
    this.dialogNormalTvCancel = dialogNormalTvCancel;
    this.dialogNormalTvContent = dialogNormalTvContent;
    this.dialogNormalTvSure = dialogNormalTvSure;
    this.dialogNormalTvTitle = dialogNormalTvTitle;
    this.dialogTvClose = dialogTvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_normal_tv_cancel;
      TextView dialogNormalTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogNormalTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_normal_tv_content;
      TextView dialogNormalTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogNormalTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_normal_tv_sure;
      TextView dialogNormalTvSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogNormalTvSure == null) {
        break missingId;
      }

      id = R.id.dialog_normal_tv_title;
      // The lookup is typed as AppCompatTextView, so the title in the layout must be that class or
      // a subclass, or the assignment fails with a ClassCastException.
      AppCompatTextView dialogNormalTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNormalTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_tv_close;
      ImageView dialogTvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvClose == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, even though every child has
      // already been found under it.
      return new DialogTextBinding((ConstraintLayout) rootView, dialogNormalTvCancel,
          dialogNormalTvContent, dialogNormalTvSure, dialogNormalTvTitle, dialogTvClose);
    }
    // The message names the resource; for example, it names the dialog_tv_close entry when only
    // the close image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
