/*
 * Inflates or wraps the item_view_k_player_101 layout and keeps its three image views as final
 * fields: mIvBorder, mIvContentIcon and mIvIcon. inflate builds the tree and passes it to bind.
 * bind resolves each child in turn and only then calls the private constructor, so an instance is
 * never half filled.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ItemViewKPlayer101Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvBorder;

  @NonNull
  public final ImageView mIvContentIcon;

  @NonNull
  public final ImageView mIvIcon;

  private ItemViewKPlayer101Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mIvBorder, @NonNull ImageView mIvContentIcon,
      @NonNull ImageView mIvIcon) {
    this.rootView = rootView;
    this.mIvBorder = mIvBorder;
    this.mIvContentIcon = mIvContentIcon;
    this.mIvIcon = mIvIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewKPlayer101Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewKPlayer101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent, when given, only shapes the root's layout params.
    // addView runs below on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_k_player_101, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewKPlayer101Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared throw with id still
    // set to the view it was looking for. For example, if the border is found but mIvContentIcon
    // is not, the message names mIvContentIcon.
    missingId: {
      id = R.id.mIvBorder;
      ImageView mIvBorder = ViewBindings.findChildViewById(rootView, id);
      if (mIvBorder == null) {
        break missingId;
      }

      id = R.id.mIvContentIcon;
      ImageView mIvContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvContentIcon == null) {
        break missingId;
      }

      id = R.id.mIvIcon;
      ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvIcon == null) {
        break missingId;
      }

      return new ItemViewKPlayer101Binding((RelativeLayout) rootView, mIvBorder, mIvContentIcon,
          mIvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
