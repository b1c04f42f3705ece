/*
 * Binds the card_mode_grade layout, a RelativeLayout root with an image, a text container and
 * title, subtitle and tips texts, to final fields. Inflation runs through the inflate overloads
 * and ends in bind, which can also wrap a tree built elsewhere. bind finds each child by id in a
 * fixed order and throws with the first missing id's resource name, so a returned object always
 * has all five views.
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

public final class CardModeGradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardModeGradeImg;

  @NonNull
  public final TextView cardModeGradeSubtitle;

  /**
   * Declared as LinearLayout; the layout must use that class for card_mode_grade_text_ll or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cardModeGradeTextLl;

  @NonNull
  public final TextView cardModeGradeTips;

  @NonNull
  public final TextView cardModeGradeTitle;

  private CardModeGradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardModeGradeImg,
      @NonNull TextView cardModeGradeSubtitle, @NonNull LinearLayout cardModeGradeTextLl,
      @NonNull TextView cardModeGradeTips, @NonNull TextView cardModeGradeTitle) {
    this.rootView = rootView;
    this.cardModeGradeImg = cardModeGradeImg;
    this.cardModeGradeSubtitle = cardModeGradeSubtitle;
    this.cardModeGradeTextLl = cardModeGradeTextLl;
    this.cardModeGradeTips = cardModeGradeTips;
    this.cardModeGradeTitle = cardModeGradeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardModeGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardModeGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that addView below is the only attaching step, done
    // once when attachToParent is true; a null parent then throws.
    View root = inflater.inflate(R.layout.card_mode_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardModeGradeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_mode_grade_img;
      ImageView cardModeGradeImg = ViewBindings.findChildViewById(rootView, id);
      if (cardModeGradeImg == null) {
        break missingId;
      }

      id = R.id.card_mode_grade_subtitle;
      TextView cardModeGradeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardModeGradeSubtitle == null) {
        break missingId;
      }

      id = R.id.card_mode_grade_text_ll;
      LinearLayout cardModeGradeTextLl = ViewBindings.findChildViewById(rootView, id);
      if (cardModeGradeTextLl == null) {
        break missingId;
      }

      id = R.id.card_mode_grade_tips;
      // Checked after the text container; if tips and title were both absent the exception would
      // name card_mode_grade_tips.
      TextView cardModeGradeTips = ViewBindings.findChildViewById(rootView, id);
      if (cardModeGradeTips == null) {
        break missingId;
      }

      id = R.id.card_mode_grade_title;
      TextView cardModeGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardModeGradeTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new CardModeGradeBinding((RelativeLayout) rootView, cardModeGradeImg,
          cardModeGradeSubtitle, cardModeGradeTextLl, cardModeGradeTips, cardModeGradeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
