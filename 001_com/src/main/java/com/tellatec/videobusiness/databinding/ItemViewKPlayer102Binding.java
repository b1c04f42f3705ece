/*
 * Inflates or wraps the item_view_k_player_102 layout, whose FrameLayout root holds an icon, a
 * text view and a FrameLayout named mViewBorder. inflate creates the tree and calls bind, which
 * looks up the three children in order and throws for the first one it cannot find. As a result, a
 * returned binding always has every field set.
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

public final class ItemViewKPlayer102Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mIvIcon;

  @NonNull
  public final TextView mTvContentTxt;

  @NonNull
  public final FrameLayout mViewBorder;

  private ItemViewKPlayer102Binding(@NonNull FrameLayout rootView, @NonNull ImageView mIvIcon,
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
  public static ItemViewKPlayer102Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewKPlayer102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below when asked. A true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_view_k_player_102, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewKPlayer102Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the message after a break names the missing child.
    // mViewBorder is checked last and is reported only when the icon and text were both found.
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

      return new ItemViewKPlayer102Binding((FrameLayout) rootView, mIvIcon, mTvContentTxt,
          mViewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
