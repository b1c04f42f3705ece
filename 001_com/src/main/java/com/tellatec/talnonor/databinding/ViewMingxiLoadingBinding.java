/*
 * Binds the view_mingxi_loading layout, with a ConstraintLayout root, to eight required children:
 * three TextViews, three ImageViews and two LinearLayout rows. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up the children one after another. It aborts
 * at the first missing id with a NullPointerException that names it. When all are present, it
 * casts the root and stores every child in a final field.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ViewMingxiLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final ImageView ivBgProgress;

  @NonNull
  public final ImageView ivBgProgressHolder;

  @NonNull
  public final ImageView ivIpIcon;

  /**
   * Field names are camel case, but bind looks these rows up under ll_leave and ll_retry. Renaming
   * the ids in the layout therefore means changing bind, not the fields.
   */
  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final TextView tvLoadTip;

  @NonNull
  public final TextView tvProgressPercent;

  private ViewMingxiLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backTitle, @NonNull ImageView ivBgProgress,
      @NonNull ImageView ivBgProgressHolder, @NonNull ImageView ivIpIcon,
      @NonNull LinearLayout llLeave, @NonNull LinearLayout llRetry, @NonNull TextView tvLoadTip,
      @NonNull TextView tvProgressPercent) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.ivBgProgress = ivBgProgress;
    this.ivBgProgressHolder = ivBgProgressHolder;
    this.ivIpIcon = ivIpIcon;
    this.llLeave = llLeave;
    this.llRetry = llRetry;
    this.tvLoadTip = tvLoadTip;
    this.tvProgressPercent = tvProgressPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMingxiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMingxiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params. The view is attached below
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mingxi_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMingxiLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // id always holds the id being searched, so on a break it is the first absent one. For
    // example, if ll_leave is missing, the five later lookups are skipped and the message names
    // ll_leave.
    missingId: {
      id = R.id.backTitle;
      TextView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.ivBgProgress;
      ImageView ivBgProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivBgProgress == null) {
        break missingId;
      }

      id = R.id.ivBgProgressHolder;
      ImageView ivBgProgressHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivBgProgressHolder == null) {
        break missingId;
      }

      id = R.id.ivIpIcon;
      ImageView ivIpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIpIcon == null) {
        break missingId;
      }

      id = R.id.ll_leave;
      LinearLayout llLeave = ViewBindings.findChildViewById(rootView, id);
      if (llLeave == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.tvLoadTip;
      TextView tvLoadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTip == null) {
        break missingId;
      }

      // This percentage text is required like the rest, so a layout without tvProgressPercent
      // cannot be bound at all.
      id = R.id.tvProgressPercent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after every child was found.
      return new ViewMingxiLoadingBinding((ConstraintLayout) rootView, backTitle, ivBgProgress,
          ivBgProgressHolder, ivIpIcon, llLeave, llRetry, tvLoadTip, tvProgressPercent);
    }
    // The numeric id is resolved to its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
