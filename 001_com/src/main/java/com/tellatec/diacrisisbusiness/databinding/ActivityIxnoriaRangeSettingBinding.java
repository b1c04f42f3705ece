/*
 * Inflates activity_ixnoria_range_setting and binds its title bar, course list, save button and
 * range text into final fields. bind checks the four ids in a fixed order and stops at the first
 * one the layout lacks, throwing a NullPointerException with that view's resource name. The root
 * itself is taken as a LinearLayout without a lookup. Use inflate for a new view, or bind when the
 * layout is already inflated.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

/**
 * Binding for activity_ixnoria_range_setting: title bar, today's range text, the course list and
 * the save button.
 */
public final class ActivityIxnoriaRangeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView chvTitle;

  @NonNull
  public final RecyclerView rvRangeSetting;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTrainRangeTxt;

  private ActivityIxnoriaRangeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView chvTitle, @NonNull RecyclerView rvRangeSetting,
      @NonNull TextView tvCommit, @NonNull TextView tvTrainRangeTxt) {
    this.rootView = rootView;
    this.chvTitle = chvTitle;
    this.rvRangeSetting = rvRangeSetting;
    this.tvCommit = tvCommit;
    this.tvTrainRangeTxt = tvTrainRangeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIxnoriaRangeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIxnoriaRangeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params; adding to it happens below, so bind sees the
    // same root in both cases.
    View root = inflater.inflate(R.layout.activity_ixnoria_range_setting, parent, false);
    // When attachToParent is true the parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIxnoriaRangeSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, a layout without tvCommit ends with id equal to R.id.tvCommit, and
    // the message names that resource.
    missingId: {
      id = R.id.chvTitle;
      CommonHeaderView chvTitle = ViewBindings.findChildViewById(rootView, id);
      if (chvTitle == null) {
        break missingId;
      }

      id = R.id.rvRangeSetting;
      RecyclerView rvRangeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvRangeSetting == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvTrainRangeTxt;
      TextView tvTrainRangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRangeTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityIxnoriaRangeSettingBinding((LinearLayout) rootView, chvTitle,
          rvRangeSetting, tvCommit, tvTrainRangeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
