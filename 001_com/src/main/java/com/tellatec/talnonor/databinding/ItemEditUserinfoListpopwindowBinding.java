/*
 * Gives typed access to the two views of the item_edit_userinfo_listpopwindow layout, a divider
 * and a text view, under a LinearLayout root. Callers either inflate a new tree or bind an
 * existing view. bind checks the divider before the text view and fails naming whichever is
 * missing first.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemEditUserinfoListpopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view class the layout uses for the divider is accepted.
   */
  @NonNull
  public final View itemPopDivider;

  @NonNull
  public final TextView itemPopTv;

  private ItemEditUserinfoListpopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull View itemPopDivider, @NonNull TextView itemPopTv) {
    this.rootView = rootView;
    this.itemPopDivider = itemPopDivider;
    this.itemPopTv = itemPopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditUserinfoListpopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditUserinfoListpopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, and the parent is used only for layout params; a true
    // attachToParent needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.item_edit_userinfo_listpopwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditUserinfoListpopwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the divider is absent, id still holds R.id.item_pop_divider when the block is left, and
    // the text view is never searched.
    missingId: {
      id = R.id.item_pop_divider;
      View itemPopDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemPopDivider == null) {
        break missingId;
      }

      id = R.id.item_pop_tv;
      TextView itemPopTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPopTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast then requires a LinearLayout root.
      return new ItemEditUserinfoListpopwindowBinding((LinearLayout) rootView, itemPopDivider,
          itemPopTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
