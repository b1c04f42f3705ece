/*
 * Inflates or wraps the item_view_k_player_105 layout, binding an icon, a text view and the
 * FrameLayout mViewBorder under a FrameLayout root. The inflate overloads create the tree and feed
 * it to bind, and bind can also wrap a tree inflated elsewhere. It throws before construction when
 * a child is missing, so no field is ever null.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ItemViewKPlayer105Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mIvIcon;

  @NonNull
  public final TextView mTvContentTxt;

  @NonNull
  public final FrameLayout mViewBorder;

  private ItemViewKPlayer105Binding(@NonNull FrameLayout rootView, @NonNull ImageView mIvIcon,
      @NonNull TextView mTvContentTxt, @NonNull FrameLayout mViewBorder) {
    this.rootView = rootView;
    this.mIvIcon = mIvIcon;
    this.mTvContentTxt = mTvContentTxt;
    this.mViewBorder = mViewBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewKPlayer105Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewKPlayer105Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does it below on request. attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_view_k_player_105, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewKPlayer105Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run as mIvIcon, mTvContentTxt, mViewBorder, and id is set before each one. A break
    // therefore leaves id naming the first child not found.
    missingId: {
      id = R.id.mIvIcon;
      ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvIcon == null) {
        break missingId;
      }

      id = R.id.mTvContentTxt;
      TextView mTvContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (mTvContentTxt == null) {
        break missingId;
      }

      id = R.id.mViewBorder;
      FrameLayout mViewBorder = ViewBindings.findChildViewById(rootView, id);
      if (mViewBorder == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ItemViewKPlayer105Binding((FrameLayout) rootView, mIvIcon, mTvContentTxt,
          mViewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
