/*
 * Binds the image page layout item_ixnoria_training_viewpager_img, exposing its FrameLayout root
 * and the single ImageView inside it. inflate creates the tree and passes it to bind, which finds
 * item_training_img or throws.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Typed handle on item_ixnoria_training_viewpager_img, whose only required child is
 * itemTrainingImg.
 */
public final class ItemIxnoriaTrainingViewpagerImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemTrainingImg;

  private ItemIxnoriaTrainingViewpagerImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemTrainingImg) {
    this.rootView = rootView;
    this.itemTrainingImg = itemTrainingImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIxnoriaTrainingViewpagerImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIxnoriaTrainingViewpagerImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params but leaves
    // attaching to the check below.
    View root = inflater.inflate(R.layout.item_ixnoria_training_viewpager_img, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIxnoriaTrainingViewpagerImgBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception below can only name item_training_img.
    missingId: {
      id = R.id.item_training_img;
      ImageView itemTrainingImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingImg == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when the root is another view type.
      return new ItemIxnoriaTrainingViewpagerImgBinding((FrameLayout) rootView, itemTrainingImg);
    }
    // id still holds item_training_img here, and getResourceName expands it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
