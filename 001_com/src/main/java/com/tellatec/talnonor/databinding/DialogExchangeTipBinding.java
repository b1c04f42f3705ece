/*
 * Binds the dialog_exchange_tip layout, a ConstraintLayout root with six text views: title,
 * description, link, left, right and tvExchangeTipLeftTips. Inflation goes through bind, which
 * looks up each child by id in a fixed order and gives up at the first null, so the binding exists
 * only when all six are present.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class DialogExchangeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExchangeTipDes;

  @NonNull
  public final TextView tvExchangeTipLeft;

  @NonNull
  public final TextView tvExchangeTipLeftTips;

  @NonNull
  public final TextView tvExchangeTipLink;

  @NonNull
  public final TextView tvExchangeTipRight;

  @NonNull
  public final TextView tvExchangeTipTitle;

  private DialogExchangeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExchangeTipDes, @NonNull TextView tvExchangeTipLeft,
      @NonNull TextView tvExchangeTipLeftTips, @NonNull TextView tvExchangeTipLink,
      @NonNull TextView tvExchangeTipRight, @NonNull TextView tvExchangeTipTitle) {
    this.rootView = rootView;
    this.tvExchangeTipDes = tvExchangeTipDes;
    this.tvExchangeTipLeft = tvExchangeTipLeft;
    this.tvExchangeTipLeftTips = tvExchangeTipLeftTips;
    this.tvExchangeTipLink = tvExchangeTipLink;
    this.tvExchangeTipRight = tvExchangeTipRight;
    this.tvExchangeTipTitle = tvExchangeTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the result as the new view; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exchange_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeTipBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // The six lookups run in declaration order; a break on any of them skips the constructor and
    // jumps to the exception with id left at the failing view.
    missingId: {
      id = R.id.tv_exchange_tip_des;
      TextView tvExchangeTipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTipDes == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tip_left;
      TextView tvExchangeTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTipLeft == null) {
        break missingId;
      }

      // tv_exchange_tip_left_tips is a separate id from tv_exchange_tip_left; each needs its own
      // view in the layout.
      id = R.id.tv_exchange_tip_left_tips;
      TextView tvExchangeTipLeftTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTipLeftTips == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tip_link;
      TextView tvExchangeTipLink = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTipLink == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tip_right;
      TextView tvExchangeTipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTipRight == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tip_title;
      TextView tvExchangeTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTipTitle == null) {
        break missingId;
      }

      // All six views are non-null at this point, which upholds the @NonNull contract of the
      // public fields.
      return new DialogExchangeTipBinding((ConstraintLayout) rootView, tvExchangeTipDes,
          tvExchangeTipLeft, tvExchangeTipLeftTips, tvExchangeTipLink, tvExchangeTipRight,
          tvExchangeTipTitle);
    }
    // Example: if tv_exchange_tip_link is absent, the first three lookups succeed, the fourth
    // breaks, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
