/*
 * Binds view_network_status_layout into a parent supplied by the caller. inflate attaches the
 * layout's views straight into parent. bind then treats parent itself as the root, so getRoot
 * returns that parent rather than a view from the layout. bind requires four children under the
 * root and throws a NullPointerException naming the first one missing.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ViewNetworkStatusLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view was passed to bind, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout refreshText;

  @NonNull
  public final ImageView warningIcon;

  private ViewNetworkStatusLayoutBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull TextView messageText, @NonNull LinearLayout refreshText,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.refreshText = refreshText;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout's views are attached into it; no detached inflate
    // exists here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_network_status_layout, parent);
    // Searching starts from parent, so the children are looked up across everything parent
    // contains, including views it held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ViewNetworkStatusLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The ids are checked in field order with id updated first. If message_text is absent,
    // refresh_text and warning_icon are never searched and the message names message_text.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      LinearLayout refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new ViewNetworkStatusLayoutBinding(rootView, closeButton, messageText, refreshText,
          warningIcon);
    }
    // The id is resolved to its package:type/name resource name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
