/*
 * Binds the card_mode_5_content layout, a LinearLayout root holding a divider, an image, an inner
 * LinearLayout and title and subtitle texts, to final fields. The inflate overloads build the tree
 * from the layout resource and then delegate to bind. bind resolves every child by id in a fixed
 * order and builds the object only when all five are present; otherwise it throws with the name of
 * the first id it could not find. Nothing changes after construction, so one instance describes
 * one inflated tree.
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

public final class CardMode5ContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cardMode5ContentDivider;

  @NonNull
  public final ImageView cardMode5ContentImg;

  @NonNull
  public final LinearLayout cardMode5ContentLl;

  @NonNull
  public final TextView cardMode5ContentSubtitle;

  @NonNull
  public final TextView cardMode5ContentTitle;

  private CardMode5ContentBinding(@NonNull LinearLayout rootView,
      @NonNull View cardMode5ContentDivider, @NonNull ImageView cardMode5ContentImg,
      @NonNull LinearLayout cardMode5ContentLl, @NonNull TextView cardMode5ContentSubtitle,
      @NonNull TextView cardMode5ContentTitle) {
    this.rootView = rootView;
    this.cardMode5ContentDivider = cardMode5ContentDivider;
    this.cardMode5ContentImg = cardMode5ContentImg;
    this.cardMode5ContentLl = cardMode5ContentLl;
    this.cardMode5ContentSubtitle = cardMode5ContentSubtitle;
    this.cardMode5ContentTitle = cardMode5ContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMode5ContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMode5ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters here; a non-null parent is
    // required whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.card_mode_5_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMode5ContentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_mode_5_content_divider;
      View cardMode5ContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardMode5ContentDivider == null) {
        break missingId;
      }

      id = R.id.card_mode_5_content_img;
      // Assigning the lookup result to ImageView makes the runtime check the found view's class; a
      // view of another class with this id throws ClassCastException instead of reaching the
      // break.
      ImageView cardMode5ContentImg = ViewBindings.findChildViewById(rootView, id);
      if (cardMode5ContentImg == null) {
        break missingId;
      }

      id = R.id.card_mode_5_content_ll;
      LinearLayout cardMode5ContentLl = ViewBindings.findChildViewById(rootView, id);
      if (cardMode5ContentLl == null) {
        break missingId;
      }

      id = R.id.card_mode_5_content_subtitle;
      TextView cardMode5ContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMode5ContentSubtitle == null) {
        break missingId;
      }

      id = R.id.card_mode_5_content_title;
      TextView cardMode5ContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMode5ContentTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is handed a tree whose root is not a
      // LinearLayout.
      return new CardMode5ContentBinding((LinearLayout) rootView, cardMode5ContentDivider,
          cardMode5ContentImg, cardMode5ContentLl, cardMode5ContentSubtitle, cardMode5ContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
