/*
 * Binds the range-setting content layout: two text views, a select image, the frame holding the
 * select control, and the layout itself. inflate builds it from
 * R.layout.item_ixnoria_range_setting_content and passes it to bind. bind checks four child IDs in
 * order and stops at the first one that is absent. The root serves both as getRoot() and as
 * rangeSettingLl, so code holding either reference is changing the same view.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Typed handle on item_ixnoria_range_setting_content. Four fields come from lookups beneath the
 * root. rangeSettingLl is the root itself, so it and getRoot() return the same LinearLayout.
 */
public final class ItemIxnoriaRangeSettingContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ixnoriaRangeSettingBought;

  @NonNull
  public final TextView ixnoriaRangeSettingName;

  @NonNull
  public final ImageView ixnoriaRangeSettingSelect;

  @NonNull
  public final FrameLayout ixnoriaRangeSettingSelectFl;

  /**
   * Not looked up by ID, so it can never be the view named in the missing-view exception.
   */
  @NonNull
  public final LinearLayout rangeSettingLl;

  private ItemIxnoriaRangeSettingContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ixnoriaRangeSettingBought, @NonNull TextView ixnoriaRangeSettingName,
      @NonNull ImageView ixnoriaRangeSettingSelect,
      @NonNull FrameLayout ixnoriaRangeSettingSelectFl, @NonNull LinearLayout rangeSettingLl) {
    this.rootView = rootView;
    this.ixnoriaRangeSettingBought = ixnoriaRangeSettingBought;
    this.ixnoriaRangeSettingName = ixnoriaRangeSettingName;
    this.ixnoriaRangeSettingSelect = ixnoriaRangeSettingSelect;
    this.ixnoriaRangeSettingSelectFl = ixnoriaRangeSettingSelectFl;
    this.rangeSettingLl = rangeSettingLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIxnoriaRangeSettingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIxnoriaRangeSettingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated row, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_ixnoria_range_setting_content, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIxnoriaRangeSettingContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding its own resource ID. For example, if
    // name and select are both absent, the exception names ixnoria_range_setting_name because it
    // is checked first.
    missingId: {
      id = R.id.ixnoria_range_setting_bought;
      TextView ixnoriaRangeSettingBought = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaRangeSettingBought == null) {
        break missingId;
      }

      id = R.id.ixnoria_range_setting_name;
      TextView ixnoriaRangeSettingName = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaRangeSettingName == null) {
        break missingId;
      }

      id = R.id.ixnoria_range_setting_select;
      ImageView ixnoriaRangeSettingSelect = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaRangeSettingSelect == null) {
        break missingId;
      }

      id = R.id.ixnoria_range_setting_select_fl;
      FrameLayout ixnoriaRangeSettingSelectFl = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaRangeSettingSelectFl == null) {
        break missingId;
      }

      // The root view itself is the range_setting_ll layout.
      LinearLayout rangeSettingLl = (LinearLayout) rootView;

      // The rangeSettingLl cast just before this already throws ClassCastException for a root that
      // is not a LinearLayout. That cast runs only after all four lookups have succeeded.
      return new ItemIxnoriaRangeSettingContentBinding((LinearLayout) rootView,
          ixnoriaRangeSettingBought, ixnoriaRangeSettingName, ixnoriaRangeSettingSelect,
          ixnoriaRangeSettingSelectFl, rangeSettingLl);
    }
    // Reached only through a break. The local String may reuse the label's name because Java keeps
    // statement labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
