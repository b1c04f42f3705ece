/*
 * Inflates or wraps the item_view_k_player_200 layout and keeps its three image views, mIvBorder,
 * mIvContentIcon and mIvIcon, as final fields under a RelativeLayout root. inflate builds the tree
 * and passes it to bind, which resolves the children in that order and only then constructs the
 * binding.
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

public final class ItemViewKPlayer200Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvBorder;

  @NonNull
  public final ImageView mIvContentIcon;

  @NonNull
  public final ImageView mIvIcon;

  private ItemViewKPlayer200Binding(@NonNull RelativeLayout rootView,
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
  public static ItemViewKPlayer200Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewKPlayer200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still letting parent supply layout params.
    // addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_k_player_200, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewKPlayer200Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the missing view's id to the throw.
    // With mIvBorder absent, the message names it even if the others are missing too.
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

      // The cast requires a RelativeLayout root.
      return new ItemViewKPlayer200Binding((RelativeLayout) rootView, mIvBorder, mIvContentIcon,
          mIvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
