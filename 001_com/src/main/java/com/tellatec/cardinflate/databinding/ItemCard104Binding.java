/*
 * Binds the item_card_104 layout: a RelativeLayout root holding an image, title, subtitle, price
 * and discount price texts, a Card104TextView for tips and a divider. inflate builds the tree and
 * calls bind, which resolves seven child IDs one after another and builds the holder only when
 * every one of them is found. The first absent ID ends the lookup and is named in the thrown
 * NullPointerException, so the later IDs are never checked in that case.
 */
package com.tellatec.cardinflate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.cardinflate.R;
import com.tellatec.cardinflate.ui.view.Card104TextView;

public final class ItemCard104Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView card104DiscountPrice;

  @NonNull
  public final ImageView card104Img;

  @NonNull
  public final TextView card104Price;

  @NonNull
  public final TextView card104Subtitle;

  /**
   * Stored as the custom Card104TextView type, so the layout must use that class for
   * card_104_tips, or bind fails with ClassCastException.
   */
  @NonNull
  public final Card104TextView card104Tips;

  @NonNull
  public final TextView card104Title;

  /**
   * Typed as plain View, so the layout may use any widget type for this ID.
   */
  @NonNull
  public final View cardMode8ContentDivider;

  private ItemCard104Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView card104DiscountPrice, @NonNull ImageView card104Img,
      @NonNull TextView card104Price, @NonNull TextView card104Subtitle,
      @NonNull Card104TextView card104Tips, @NonNull TextView card104Title,
      @NonNull View cardMode8ContentDivider) {
    this.rootView = rootView;
    this.card104DiscountPrice = card104DiscountPrice;
    this.card104Img = card104Img;
    this.card104Price = card104Price;
    this.card104Subtitle = card104Subtitle;
    this.card104Tips = card104Tips;
    this.card104Title = card104Title;
    this.cardMode8ContentDivider = cardMode8ContentDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard104Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard104Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the optional addView below does, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_card_104, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard104Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; id is reassigned before each one, so when both the
    // discount price and the image are missing, only card_104_discount_price is reported.
    missingId: {
      id = R.id.card_104_discount_price;
      TextView card104DiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (card104DiscountPrice == null) {
        break missingId;
      }

      id = R.id.card_104_img;
      ImageView card104Img = ViewBindings.findChildViewById(rootView, id);
      if (card104Img == null) {
        break missingId;
      }

      id = R.id.card_104_price;
      TextView card104Price = ViewBindings.findChildViewById(rootView, id);
      if (card104Price == null) {
        break missingId;
      }

      id = R.id.card_104_subtitle;
      TextView card104Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (card104Subtitle == null) {
        break missingId;
      }

      id = R.id.card_104_tips;
      // findChildViewById infers its return type from this declaration, so the cast to
      // Card104TextView happens at this assignment.
      Card104TextView card104Tips = ViewBindings.findChildViewById(rootView, id);
      if (card104Tips == null) {
        break missingId;
      }

      id = R.id.card_104_title;
      TextView card104Title = ViewBindings.findChildViewById(rootView, id);
      if (card104Title == null) {
        break missingId;
      }

      // The last of the seven lookups; reaching the return below means none of them came back
      // null.
      id = R.id.card_mode_8_content_divider;
      View cardMode8ContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardMode8ContentDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCard104Binding((RelativeLayout) rootView, card104DiscountPrice, card104Img,
          card104Price, card104Subtitle, card104Tips, card104Title, cardMode8ContentDivider);
    }
    // The message ends with the resource's full package:type/entry name, such as
    // com.tellatec.cardinflate:id/card_104_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
