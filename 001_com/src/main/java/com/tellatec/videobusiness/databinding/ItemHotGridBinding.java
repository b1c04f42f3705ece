/*
 * Inflates or wraps the item_hot_grid layout and exposes its views as typed final fields, so
 * callers skip repeated lookups. Callers either use an inflate overload, which builds the view
 * tree and passes it to bind, or call bind on a tree inflated elsewhere. bind checks each required
 * child before the private constructor runs, so a built instance holds no null view.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ItemHotGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout itemHotGridFl;

  @NonNull
  public final ImageView itemHotGridIv;

  @NonNull
  public final RelativeLayout itemHotGridLayout;

  private ItemHotGridBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout itemHotGridFl,
      @NonNull ImageView itemHotGridIv, @NonNull RelativeLayout itemHotGridLayout) {
    this.rootView = rootView;
    this.itemHotGridFl = itemHotGridFl;
    this.itemHotGridIv = itemHotGridIv;
    this.itemHotGridLayout = itemHotGridLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent, when given, only supplies the root's
    // layout params. Attaching is done separately below, and passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_hot_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotGridBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the missing view and the
    // message reports that one. Lookups run in field order, so the first missing child is the one
    // named.
    missingId: {
      id = R.id.item_hot_grid_fl;
      FrameLayout itemHotGridFl = ViewBindings.findChildViewById(rootView, id);
      if (itemHotGridFl == null) {
        break missingId;
      }

      id = R.id.item_hot_grid_iv;
      ImageView itemHotGridIv = ViewBindings.findChildViewById(rootView, id);
      if (itemHotGridIv == null) {
        break missingId;
      }

      // The root doubles as itemHotGridLayout, so that field and getRoot return the same view. A
      // root that is not a RelativeLayout fails with a ClassCastException here.
      RelativeLayout itemHotGridLayout = (RelativeLayout) rootView;

      return new ItemHotGridBinding((RelativeLayout) rootView, itemHotGridFl, itemHotGridIv,
          itemHotGridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
