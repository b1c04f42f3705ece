/*
 * Wraps the card_mode_1 layout, whose RelativeLayout root holds an image, a text container and
 * title and subtitle texts, and hands those views out as final fields. Both inflate methods end in
 * bind, and bind can also be called directly on a view tree that already exists. bind looks each
 * child up once, so the fields keep pointing at the views found at bind time even if the tree
 * changes later.
 */
package com.tellatec.cardinflate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.cardinflate.R;

public final class CardMode1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardMode1Img;

  @NonNull
  public final TextView cardMode1Subtitle;

  @NonNull
  public final LinearLayout cardMode1TextLl;

  @NonNull
  public final TextView cardMode1Title;

  private CardMode1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView cardMode1Img,
      @NonNull TextView cardMode1Subtitle, @NonNull LinearLayout cardMode1TextLl,
      @NonNull TextView cardMode1Title) {
    this.rootView = rootView;
    this.cardMode1Img = cardMode1Img;
    this.cardMode1Subtitle = cardMode1Subtitle;
    this.cardMode1TextLl = cardMode1TextLl;
    this.cardMode1Title = cardMode1Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMode1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMode1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done separately below, which means attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.card_mode_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMode1Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in a fixed order and the first absent one is reported: if subtitle
      // and title were both missing, the message would name card_mode_1_subtitle.
      id = R.id.card_mode_1_img;
      ImageView cardMode1Img = ViewBindings.findChildViewById(rootView, id);
      if (cardMode1Img == null) {
        break missingId;
      }

      id = R.id.card_mode_1_subtitle;
      TextView cardMode1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMode1Subtitle == null) {
        break missingId;
      }

      id = R.id.card_mode_1_text_ll;
      LinearLayout cardMode1TextLl = ViewBindings.findChildViewById(rootView, id);
      if (cardMode1TextLl == null) {
        break missingId;
      }

      id = R.id.card_mode_1_title;
      TextView cardMode1Title = ViewBindings.findChildViewById(rootView, id);
      if (cardMode1Title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new CardMode1Binding((RelativeLayout) rootView, cardMode1Img, cardMode1Subtitle,
          cardMode1TextLl, cardMode1Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
