/*
 * Holds typed references to the four child views of the item_study_home_top_style layout, whose
 * root is a RelativeLayout. inflate creates the view tree and passes its root to bind. bind finds
 * each child by ID and builds the instance only when all four exist; otherwise it throws. The
 * fields are set once in the private constructor and never reassigned.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemRaldaRiaTopStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout rlTopBg;

  @NonNull
  public final TextView tvCountFragmentItem;

  @NonNull
  public final TextView tvNameFragmentItem;

  @NonNull
  public final View vLineBottom;

  private ItemRaldaRiaTopStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout rlTopBg, @NonNull TextView tvCountFragmentItem,
      @NonNull TextView tvNameFragmentItem, @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.rlTopBg = rlTopBg;
    this.tvCountFragmentItem = tvCountFragmentItem;
    this.tvNameFragmentItem = tvNameFragmentItem;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaldaRiaTopStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaldaRiaTopStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than through inflate, so root is always the layout's
    // own RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.item_study_home_top_style, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaldaRiaTopStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order rl_top_bg, tv_count_fragment_item, tv_name_fragment_item,
    // v_line_bottom. A break exits with id set to the first one missing.
    missingId: {
      id = R.id.rl_top_bg;
      FrameLayout rlTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBg == null) {
        break missingId;
      }

      id = R.id.tv_count_fragment_item;
      TextView tvCountFragmentItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFragmentItem == null) {
        break missingId;
      }

      id = R.id.tv_name_fragment_item;
      TextView tvNameFragmentItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFragmentItem == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      // Looked up as a plain View, so a view of any type with this ID satisfies the check.
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRaldaRiaTopStyleBinding((RelativeLayout) rootView, rlTopBg,
          tvCountFragmentItem, tvNameFragmentItem, vLineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
