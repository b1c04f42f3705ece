/*
 * Holds the item_card_102 layout's LinearLayout root and its single ImageView. inflate creates the
 * view tree from the layout resource and hands it to bind, which looks up the image by ID and
 * throws if it is absent.
 */
package com.tellatec.cardinflate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.cardinflate.R;

public final class ItemCard102Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCard102Iv;

  private ItemCard102Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemCard102Iv) {
    this.rootView = rootView;
    this.itemCard102Iv = itemCard102Iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard102Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; a true attachToParent adds the view afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_card_102, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard102Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the views beneath rootView, and a hit whose type is not ImageView
      // fails at this assignment with ClassCastException.
      id = R.id.item_card_102_iv;
      ImageView itemCard102Iv = ViewBindings.findChildViewById(rootView, id);
      if (itemCard102Iv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ItemCard102Binding((LinearLayout) rootView, itemCard102Iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
