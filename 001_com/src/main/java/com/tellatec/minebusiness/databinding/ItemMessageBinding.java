/*
 * Wraps the item_message layout, a LinearLayout root holding an avatar ImageView, an EditText and
 * two TextViews, in typed fields. inflate builds the tree and hands its root to bind, which finds
 * all four children by id before the private constructor stores them. A missing child makes bind
 * throw instead of returning.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMessageAvatar;

  /**
   * The binding stores view references only. Text typed into this field stays in the EditText
   * itself and is read through this reference.
   */
  @NonNull
  public final EditText itemMessageEdit;

  @NonNull
  public final TextView itemMessageSend;

  @NonNull
  public final TextView itemMessageTitle;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMessageAvatar,
      @NonNull EditText itemMessageEdit, @NonNull TextView itemMessageSend,
      @NonNull TextView itemMessageTitle) {
    this.rootView = rootView;
    this.itemMessageAvatar = itemMessageAvatar;
    this.itemMessageEdit = itemMessageEdit;
    this.itemMessageSend = itemMessageSend;
    this.itemMessageTitle = itemMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling inflate with the parent but attachToRoot false returns this layout's own root
    // instead of the parent. bind needs that root for its lookups and for the LinearLayout cast.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks run in the order avatar, edit, send, title. The first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.item_message_avatar;
      ImageView itemMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageAvatar == null) {
        break missingId;
      }

      id = R.id.item_message_edit;
      EditText itemMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageEdit == null) {
        break missingId;
      }

      id = R.id.item_message_send;
      TextView itemMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageSend == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      TextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      return new ItemMessageBinding((LinearLayout) rootView, itemMessageAvatar, itemMessageEdit,
          itemMessageSend, itemMessageTitle);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message. The
    // NullPointerException that follows means bind never yields a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
