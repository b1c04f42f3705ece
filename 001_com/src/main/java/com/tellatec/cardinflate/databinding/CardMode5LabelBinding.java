/*
 * Binds the small card_mode_5_label layout, a RelativeLayout with a label text and a second text
 * named more, to two final fields. Callers inflate it through one of the inflate overloads or pass
 * an existing tree to bind, which finds both texts by id and throws naming the first one missing.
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

public final class CardMode5LabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardMode5LabelLabel;

  @NonNull
  public final TextView cardMode5LabelMore;

  private CardMode5LabelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardMode5LabelLabel, @NonNull TextView cardMode5LabelMore) {
    this.rootView = rootView;
    this.cardMode5LabelLabel = cardMode5LabelLabel;
    this.cardMode5LabelMore = cardMode5LabelMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMode5LabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMode5LabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the inflated root, so bind always
    // receives the card's own tree and not the parent.
    View root = inflater.inflate(R.layout.card_mode_5_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMode5LabelBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_mode_5_label_label;
      TextView cardMode5LabelLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardMode5LabelLabel == null) {
        break missingId;
      }

      id = R.id.card_mode_5_label_more;
      TextView cardMode5LabelMore = ViewBindings.findChildViewById(rootView, id);
      if (cardMode5LabelMore == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout makes this cast throw ClassCastException
      // even after both children were found.
      return new CardMode5LabelBinding((RelativeLayout) rootView, cardMode5LabelLabel,
          cardMode5LabelMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
