/*
 * Inflates or wraps the item_intera_msg layout and holds its avatar image and two text views as
 * final fields. An inflate overload builds the tree and hands it to bind, and bind can also be
 * called on a tree inflated elsewhere. It throws before construction if any of the three children
 * is absent.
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

public final class ItemInteraMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView interaAvatarIv;

  @NonNull
  public final TextView interaMsgTv;

  @NonNull
  public final TextView interaNameTv;

  private ItemInteraMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView interaAvatarIv,
      @NonNull TextView interaMsgTv, @NonNull TextView interaNameTv) {
    this.rootView = rootView;
    this.interaAvatarIv = interaAvatarIv;
    this.interaMsgTv = interaMsgTv;
    this.interaNameTv = interaNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteraMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteraMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and the parent only supplies layout params. addView
    // is called when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_intera_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteraMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the missing view's id. If both the
    // avatar and the message view were absent, only the avatar is reported, since it is checked
    // first.
    missingId: {
      id = R.id.intera_avatar_iv;
      ImageView interaAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (interaAvatarIv == null) {
        break missingId;
      }

      id = R.id.intera_msg_tv;
      TextView interaMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (interaMsgTv == null) {
        break missingId;
      }

      id = R.id.intera_name_tv;
      TextView interaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (interaNameTv == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout.
      return new ItemInteraMsgBinding((RelativeLayout) rootView, interaAvatarIv, interaMsgTv,
          interaNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
