/*
 * Gives typed access to the four text views of the dialog_exchange_confirm layout, a title, a
 * description and left and right texts under a ConstraintLayout root. inflate creates the tree
 * detached, adds it to parent only on request and passes it to bind, which resolves the children
 * by id in the order description, left, right, title, and throws naming the first one missing.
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

public final class DialogExchangeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExchangeConfirmDes;

  @NonNull
  public final TextView tvExchangeConfirmLeft;

  @NonNull
  public final TextView tvExchangeConfirmRight;

  @NonNull
  public final TextView tvExchangeConfirmTitle;

  private DialogExchangeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExchangeConfirmDes, @NonNull TextView tvExchangeConfirmLeft,
      @NonNull TextView tvExchangeConfirmRight, @NonNull TextView tvExchangeConfirmTitle) {
    this.rootView = rootView;
    this.tvExchangeConfirmDes = tvExchangeConfirmDes;
    this.tvExchangeConfirmLeft = tvExchangeConfirmLeft;
    this.tvExchangeConfirmRight = tvExchangeConfirmRight;
    this.tvExchangeConfirmTitle = tvExchangeConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout parameters from, so the
    // view comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout parameters without attaching;
    // attaching afterwards keeps the inflated view as the result.
    View root = inflater.inflate(R.layout.dialog_exchange_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeConfirmBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // Example: a layout with all children except tv_exchange_confirm_right breaks out at the third
    // check with id still set to that view, and the message reports its resource name.
    missingId: {
      id = R.id.tv_exchange_confirm_des;
      TextView tvExchangeConfirmDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeConfirmDes == null) {
        break missingId;
      }

      id = R.id.tv_exchange_confirm_left;
      TextView tvExchangeConfirmLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeConfirmLeft == null) {
        break missingId;
      }

      id = R.id.tv_exchange_confirm_right;
      TextView tvExchangeConfirmRight = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeConfirmRight == null) {
        break missingId;
      }

      id = R.id.tv_exchange_confirm_title;
      TextView tvExchangeConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeConfirmTitle == null) {
        break missingId;
      }

      // Only here is the root cast; it must be a ConstraintLayout.
      return new DialogExchangeConfirmBinding((ConstraintLayout) rootView, tvExchangeConfirmDes,
          tvExchangeConfirmLeft, tvExchangeConfirmRight, tvExchangeConfirmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
