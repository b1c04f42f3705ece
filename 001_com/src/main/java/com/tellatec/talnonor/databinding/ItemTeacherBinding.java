/*
 * Holds typed references to the avatar image and name text of the item_teacher layout, whose root
 * is a LinearLayout. inflate builds the view tree and passes its root to bind. bind finds both
 * children by ID and builds the instance only when both exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvTeacherName;

  private ItemTeacherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeacherAvatar,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The root is added to parent below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it names the view that was not found.
    missingId: {
      // These IDs use the camel-case names ivTeacherAvatar and tvTeacherName, unlike the
      // underscore IDs in the other item layouts.
      id = R.id.ivTeacherAvatar;
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTeacherBinding((LinearLayout) rootView, ivTeacherAvatar, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
