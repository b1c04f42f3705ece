/*
 * Binds the item_mine_view layout to typed fields. inflate loads the layout without attaching it,
 * adds it to the parent only on request, and then hands the root to bind. bind looks up five
 * required descendants by ID and builds the immutable holder. Because both inflate paths end in
 * bind, a missing view fails the same way whichever path is used, and the root must be a
 * LinearLayout for the cast in bind to succeed.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class ItemMineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mineItemClickLayout;

  @NonNull
  public final AppCompatImageView mineItemImg;

  @NonNull
  public final TextView mineItemRedCornerMarker;

  @NonNull
  public final View mineItemRedDot;

  @NonNull
  public final AppCompatTextView mineItemText;

  private ItemMineViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mineItemClickLayout, @NonNull AppCompatImageView mineItemImg,
      @NonNull TextView mineItemRedCornerMarker, @NonNull View mineItemRedDot,
      @NonNull AppCompatTextView mineItemText) {
    this.rootView = rootView;
    this.mineItemClickLayout = mineItemClickLayout;
    this.mineItemImg = mineItemImg;
    this.mineItemRedCornerMarker = mineItemRedCornerMarker;
    this.mineItemRedDot = mineItemRedDot;
    this.mineItemText = mineItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters, with attach set to false, so it
    // returns the layout's own root rather than the parent; attaching happens below, and bind can
    // then cast and search the correct view.
    View root = inflater.inflate(R.layout.item_mine_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the first missing view and later
    // lookups are skipped. For example, if mine_item_click_layout is found but mine_item_img is
    // not, id holds R.id.mine_item_img when control reaches the throw.
    missingId: {
      id = R.id.mine_item_click_layout;
      RelativeLayout mineItemClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineItemClickLayout == null) {
        break missingId;
      }

      id = R.id.mine_item_img;
      AppCompatImageView mineItemImg = ViewBindings.findChildViewById(rootView, id);
      if (mineItemImg == null) {
        break missingId;
      }

      id = R.id.mine_item_red_corner_marker;
      TextView mineItemRedCornerMarker = ViewBindings.findChildViewById(rootView, id);
      if (mineItemRedCornerMarker == null) {
        break missingId;
      }

      id = R.id.mine_item_red_dot;
      View mineItemRedDot = ViewBindings.findChildViewById(rootView, id);
      if (mineItemRedDot == null) {
        break missingId;
      }

      id = R.id.mine_item_text;
      AppCompatTextView mineItemText = ViewBindings.findChildViewById(rootView, id);
      if (mineItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all five
      // children exist.
      return new ItemMineViewBinding((LinearLayout) rootView, mineItemClickLayout, mineItemImg,
          mineItemRedCornerMarker, mineItemRedDot, mineItemText);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
