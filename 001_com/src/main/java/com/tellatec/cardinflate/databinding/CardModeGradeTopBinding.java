/*
 * Binds the card_mode_grade_top layout, a RelativeLayout holding an image and a tips text, to two
 * final fields. The inflate overloads build the tree from the layout and hand it to bind, which
 * looks up both children and throws naming the first missing id. Both ids are the same ones
 * CardModeGradeBinding uses, but each binding only searches the tree it is given.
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

public final class CardModeGradeTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardModeGradeImg;

  @NonNull
  public final TextView cardModeGradeTips;

  private CardModeGradeTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardModeGradeImg, @NonNull TextView cardModeGradeTips) {
    this.rootView = rootView;
    this.cardModeGradeImg = cardModeGradeImg;
    this.cardModeGradeTips = cardModeGradeTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardModeGradeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardModeGradeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this card's own root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.card_mode_grade_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardModeGradeTopBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_mode_grade_img;
      // The image is searched for first; if neither child exists, the exception names
      // card_mode_grade_img.
      ImageView cardModeGradeImg = ViewBindings.findChildViewById(rootView, id);
      if (cardModeGradeImg == null) {
        break missingId;
      }

      id = R.id.card_mode_grade_tips;
      TextView cardModeGradeTips = ViewBindings.findChildViewById(rootView, id);
      if (cardModeGradeTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a RelativeLayout.
      return new CardModeGradeTopBinding((RelativeLayout) rootView, cardModeGradeImg,
          cardModeGradeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
