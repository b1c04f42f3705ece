/*
 * Inflates or wraps the item_view_k_player_102_wq layout and exposes its single text view,
 * mTvContentTxt, alongside the FrameLayout root. inflate hands the new tree to bind, which throws
 * if that text view is absent.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ItemViewKPlayer102WqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mTvContentTxt;

  private ItemViewKPlayer102WqBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mTvContentTxt) {
    this.rootView = rootView;
    this.mTvContentTxt = mTvContentTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewKPlayer102WqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewKPlayer102WqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_k_player_102_wq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewKPlayer102WqBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, and the missing-view error is thrown
    // inline.
    int id = R.id.mTvContentTxt;
    TextView mTvContentTxt = ViewBindings.findChildViewById(rootView, id);
    if (mTvContentTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails if the root is not a FrameLayout.
    return new ItemViewKPlayer102WqBinding((FrameLayout) rootView, mTvContentTxt);
  }
}
