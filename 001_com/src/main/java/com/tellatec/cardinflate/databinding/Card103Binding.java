/*
 * Holds the two TextViews of the card_103 layout under a RelativeLayout root. inflate builds the
 * layout, optionally adds it to a parent, then hands it to bind, which finds each child by id and
 * fails fast, naming the first one missing.
 */
package com.tellatec.cardinflate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.cardinflate.R;

public final class Card103Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView card103Label;

  @NonNull
  public final TextView card103More;

  private Card103Binding(@NonNull RelativeLayout rootView, @NonNull TextView card103Label,
      @NonNull TextView card103More) {
    this.rootView = rootView;
    this.card103Label = card103Label;
    this.card103More = card103More;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Card103Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Card103Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; when attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.card_103, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Card103Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_103_label;
      TextView card103Label = ViewBindings.findChildViewById(rootView, id);
      if (card103Label == null) {
        break missingId;
      }

      id = R.id.card_103_more;
      TextView card103More = ViewBindings.findChildViewById(rootView, id);
      if (card103More == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another class fails with
      // ClassCastException.
      return new Card103Binding((RelativeLayout) rootView, card103Label, card103More);
    }
    // Only reached through the break, with id left at the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
