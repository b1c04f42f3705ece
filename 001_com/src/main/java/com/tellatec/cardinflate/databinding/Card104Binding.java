/*
 * Binds the seven child views of the card_104 layout, under a RelativeLayout root, to typed final
 * fields. The one-argument inflate delegates with no parent. The three-argument form inflates,
 * optionally adds the view to the parent and calls bind, which checks ids in a fixed order and
 * throws at the first missing one. The tips slot is the custom Card104TextView rather than a plain
 * TextView, so the layout must declare that class at that id.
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

public final class Card104Binding implements ViewBinding {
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

  @NonNull
  public final Card104TextView card104Tips;

  @NonNull
  public final TextView card104Title;

  /**
   * Typed as a bare View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View cardMode8ContentDivider;

  private Card104Binding(@NonNull RelativeLayout rootView,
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
  public static Card104Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false keep the layout detached; without a parent, the inflater drops the
    // root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Card104Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below, so the view is
    // added only when asked, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.card_104, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Card104Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup so that, when the break fires, id names the absent
    // view; a missing card_104_price stops the search before subtitle, tips, title or divider are
    // checked.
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
      // The generic lookup infers Card104TextView, so a different view class at this id throws
      // ClassCastException instead of taking the missing-id path.
      Card104TextView card104Tips = ViewBindings.findChildViewById(rootView, id);
      if (card104Tips == null) {
        break missingId;
      }

      id = R.id.card_104_title;
      TextView card104Title = ViewBindings.findChildViewById(rootView, id);
      if (card104Title == null) {
        break missingId;
      }

      id = R.id.card_mode_8_content_divider;
      View cardMode8ContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardMode8ContentDivider == null) {
        break missingId;
      }

      return new Card104Binding((RelativeLayout) rootView, card104DiscountPrice, card104Img,
          card104Price, card104Subtitle, card104Tips, card104Title, cardMode8ContentDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
