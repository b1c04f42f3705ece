/*
 * Wraps the card_mode_video layout as a typed holder for its views. inflate turns the layout
 * resource into a view tree and hands it to bind, which finds an image child and a title child by
 * ID and stores them with the RelativeLayout root in final fields. Both inflate overloads end in
 * bind, so any instance returned has both child references set.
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

public final class CardModeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardModeVideoImg;

  @NonNull
  public final TextView cardModeVideoTitle;

  private CardModeVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardModeVideoImg,
      @NonNull TextView cardModeVideoTitle) {
    this.rootView = rootView;
    this.cardModeVideoImg = cardModeVideoImg;
    this.cardModeVideoTitle = cardModeVideoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardModeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardModeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params here;
    // attaching is done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_mode_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardModeVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID just searched for, so the
    // exception below names that view; lookups run top to bottom, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.card_mode_video_img;
      ImageView cardModeVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (cardModeVideoImg == null) {
        break missingId;
      }

      id = R.id.card_mode_video_title;
      TextView cardModeVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardModeVideoTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new CardModeVideoBinding((RelativeLayout) rootView, cardModeVideoImg,
          cardModeVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
