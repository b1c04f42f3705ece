/*
 * Binds the item_card_101 layout, whose LinearLayout root holds an ImageView and a TextView.
 * inflate creates the tree, optionally adds it to the parent, then calls bind; bind fetches both
 * children by ID in a fixed order and either returns a holder with all three views or throws when
 * one is absent.
 */
package com.tellatec.cardinflate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.cardinflate.R;

public final class ItemCard101Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCard101Iv;

  @NonNull
  public final TextView itemCard101Tv;

  private ItemCard101Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemCard101Iv,
      @NonNull TextView itemCard101Tv) {
    this.rootView = rootView;
    this.itemCard101Iv = itemCard101Iv;
    this.itemCard101Tv = itemCard101Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard101Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout params without attaching; attaching
    // happens only through addView below.
    View root = inflater.inflate(R.layout.item_card_101, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard101Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_card_101_iv;
      ImageView itemCard101Iv = ViewBindings.findChildViewById(rootView, id);
      if (itemCard101Iv == null) {
        break missingId;
      }

      // Reached only once the image view was found; if this lookup fails, id now points at the
      // text view, so the error message names it rather than the image.
      id = R.id.item_card_101_tv;
      TextView itemCard101Tv = ViewBindings.findChildViewById(rootView, id);
      if (itemCard101Tv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCard101Binding((LinearLayout) rootView, itemCard101Iv, itemCard101Tv);
    }
    // The exception is a NullPointerException carrying the resource name of the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
