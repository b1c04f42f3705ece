/*
 * Binds the card_mode_6_content layout to final fields: a LinearLayout root containing a divider,
 * an image, a RelativeLayout container and title, subtitle and tips texts. The two inflate methods
 * create the tree and pass its root to bind, while bind can also attach to a tree made elsewhere.
 * bind searches for all six children in a set order and only then builds the object, so every
 * field is non-null once construction succeeds. The first id that cannot be found is turned into
 * its resource name for the exception message.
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

public final class CardMode6ContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cardMode6ContentDivider;

  @NonNull
  public final ImageView cardMode6ContentImg;

  /**
   * Unlike the fifth card's container, this one is a RelativeLayout, so the layout must declare
   * card_mode_6_content_ll with that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout cardMode6ContentLl;

  @NonNull
  public final TextView cardMode6ContentSubtitle;

  @NonNull
  public final TextView cardMode6ContentTips;

  @NonNull
  public final TextView cardMode6ContentTitle;

  private CardMode6ContentBinding(@NonNull LinearLayout rootView,
      @NonNull View cardMode6ContentDivider, @NonNull ImageView cardMode6ContentImg,
      @NonNull RelativeLayout cardMode6ContentLl, @NonNull TextView cardMode6ContentSubtitle,
      @NonNull TextView cardMode6ContentTips, @NonNull TextView cardMode6ContentTitle) {
    this.rootView = rootView;
    this.cardMode6ContentDivider = cardMode6ContentDivider;
    this.cardMode6ContentImg = cardMode6ContentImg;
    this.cardMode6ContentLl = cardMode6ContentLl;
    this.cardMode6ContentSubtitle = cardMode6ContentSubtitle;
    this.cardMode6ContentTips = cardMode6ContentTips;
    this.cardMode6ContentTitle = cardMode6ContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMode6ContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the returned root is not part of any
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMode6ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so adding happens once, below, only when
    // asked.
    View root = inflater.inflate(R.layout.card_mode_6_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMode6ContentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_mode_6_content_divider;
      // Every lookup searches below rootView; a miss keeps the current id for the message, for
      // example a missing tips view yields card_mode_6_content_tips after divider through subtitle
      // succeed.
      View cardMode6ContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardMode6ContentDivider == null) {
        break missingId;
      }

      id = R.id.card_mode_6_content_img;
      ImageView cardMode6ContentImg = ViewBindings.findChildViewById(rootView, id);
      if (cardMode6ContentImg == null) {
        break missingId;
      }

      id = R.id.card_mode_6_content_ll;
      RelativeLayout cardMode6ContentLl = ViewBindings.findChildViewById(rootView, id);
      if (cardMode6ContentLl == null) {
        break missingId;
      }

      id = R.id.card_mode_6_content_subtitle;
      TextView cardMode6ContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMode6ContentSubtitle == null) {
        break missingId;
      }

      id = R.id.card_mode_6_content_tips;
      TextView cardMode6ContentTips = ViewBindings.findChildViewById(rootView, id);
      if (cardMode6ContentTips == null) {
        break missingId;
      }

      id = R.id.card_mode_6_content_title;
      TextView cardMode6ContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMode6ContentTitle == null) {
        break missingId;
      }

      // All six children were found; a root that is not a LinearLayout still fails this cast with
      // ClassCastException.
      return new CardMode6ContentBinding((LinearLayout) rootView, cardMode6ContentDivider,
          cardMode6ContentImg, cardMode6ContentLl, cardMode6ContentSubtitle, cardMode6ContentTips,
          cardMode6ContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
