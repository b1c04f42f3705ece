/*
 * Binds the item_note_add layout, which exposes no child views: the binding only holds the
 * LinearLayout root. bind performs no lookups and fails only on a null view or a root of another
 * type.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.talnonor.R;

public final class ItemNoteAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNoteAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a true attachToParent needs a non-null parent at
    // addView.
    View root = inflater.inflate(R.layout.item_note_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteAddBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in the
    // non-null field and fail only later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNoteAddBinding((LinearLayout) rootView);
  }
}
