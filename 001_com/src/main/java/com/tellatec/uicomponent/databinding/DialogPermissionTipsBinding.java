/*
 * Gives typed access to the three text views of the dialog_permission_tips layout, whose root is a
 * LinearLayout. inflate creates the tree and defers to bind. bind looks the children up by id, in
 * the order content, sure, title, and fails on the first one that is absent, so an instance only
 * exists when all three are present.
 */
package com.tellatec.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.uicomponent.R;

public final class DialogPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogPermissionTvContent;

  @NonNull
  public final TextView dialogPermissionTvSure;

  @NonNull
  public final TextView dialogPermissionTvTitle;

  private DialogPermissionTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPermissionTvContent, @NonNull TextView dialogPermissionTvSure,
      @NonNull TextView dialogPermissionTvTitle) {
    this.rootView = rootView;
    this.dialogPermissionTvContent = dialogPermissionTvContent;
    this.dialogPermissionTvSure = dialogPermissionTvSure;
    this.dialogPermissionTvTitle = dialogPermissionTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and no parent layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_tips, parent, false);
    // The root is added by hand here because the inflate call above never attaches it; if
    // attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_permission_tv_content;
      TextView dialogPermissionTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_permission_tv_sure;
      TextView dialogPermissionTvSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTvSure == null) {
        break missingId;
      }

      id = R.id.dialog_permission_tv_title;
      TextView dialogPermissionTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTvTitle == null) {
        break missingId;
      }

      return new DialogPermissionTipsBinding((LinearLayout) rootView, dialogPermissionTvContent,
          dialogPermissionTvSure, dialogPermissionTvTitle);
    }
    // Reached only through a break: id then holds the first missing view's id, and getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
