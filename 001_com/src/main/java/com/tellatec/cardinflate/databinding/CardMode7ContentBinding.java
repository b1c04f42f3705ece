/*
 * Binds the card_mode_7_content layout, whose RelativeLayout root holds a description, an image, a
 * label image and title, subtitle and tips texts, to final fields. The inflate overloads create
 * the tree and call bind, which can also wrap an existing tree. bind searches for six children by
 * id and uses the root itself as the container field, so cardMode7ContentLl and getRoot() refer to
 * the same view. Any missing child stops construction with an exception naming the first absent id
 * in search order.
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

public final class CardMode7ContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardMode7ContentDes;

  @NonNull
  public final ImageView cardMode7ContentImg;

  /**
   * An ImageView, not a text: a layout that gives card_mode_7_content_label a TextView makes bind
   * throw ClassCastException at its assignment.
   */
  @NonNull
  public final ImageView cardMode7ContentLabel;

  /**
   * The same object as rootView, set in bind without any lookup.
   */
  @NonNull
  public final RelativeLayout cardMode7ContentLl;

  @NonNull
  public final TextView cardMode7ContentSubtitle;

  @NonNull
  public final TextView cardMode7ContentTips;

  @NonNull
  public final TextView cardMode7ContentTitle;

  private CardMode7ContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardMode7ContentDes, @NonNull ImageView cardMode7ContentImg,
      @NonNull ImageView cardMode7ContentLabel, @NonNull RelativeLayout cardMode7ContentLl,
      @NonNull TextView cardMode7ContentSubtitle, @NonNull TextView cardMode7ContentTips,
      @NonNull TextView cardMode7ContentTitle) {
    this.rootView = rootView;
    this.cardMode7ContentDes = cardMode7ContentDes;
    this.cardMode7ContentImg = cardMode7ContentImg;
    this.cardMode7ContentLabel = cardMode7ContentLabel;
    this.cardMode7ContentLl = cardMode7ContentLl;
    this.cardMode7ContentSubtitle = cardMode7ContentSubtitle;
    this.cardMode7ContentTips = cardMode7ContentTips;
    this.cardMode7ContentTitle = cardMode7ContentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMode7ContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMode7ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card root; with attachToParent true
    // the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.card_mode_7_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMode7ContentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_mode_7_content_des;
      TextView cardMode7ContentDes = ViewBindings.findChildViewById(rootView, id);
      if (cardMode7ContentDes == null) {
        break missingId;
      }

      id = R.id.card_mode_7_content_img;
      ImageView cardMode7ContentImg = ViewBindings.findChildViewById(rootView, id);
      if (cardMode7ContentImg == null) {
        break missingId;
      }

      id = R.id.card_mode_7_content_label;
      ImageView cardMode7ContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardMode7ContentLabel == null) {
        break missingId;
      }

      // No search and no id update happen here: the root itself fills this field, so a missing
      // subtitle after this point still reports card_mode_7_content_subtitle, never a container
      // id. The cast throws if the root is not a RelativeLayout.
      RelativeLayout cardMode7ContentLl = (RelativeLayout) rootView;

      id = R.id.card_mode_7_content_subtitle;
      TextView cardMode7ContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMode7ContentSubtitle == null) {
        break missingId;
      }

      id = R.id.card_mode_7_content_tips;
      TextView cardMode7ContentTips = ViewBindings.findChildViewById(rootView, id);
      if (cardMode7ContentTips == null) {
        break missingId;
      }

      id = R.id.card_mode_7_content_title;
      TextView cardMode7ContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMode7ContentTitle == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as cardMode7ContentLl.
      return new CardMode7ContentBinding((RelativeLayout) rootView, cardMode7ContentDes,
          cardMode7ContentImg, cardMode7ContentLabel, cardMode7ContentLl, cardMode7ContentSubtitle,
          cardMode7ContentTips, cardMode7ContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
