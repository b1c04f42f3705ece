/*
 * Binds the view_homework_loading layout, with a ConstraintLayout root, to seven required
 * children: two TextViews, three ImageViews and two LinearLayout rows. inflate builds the
 * hierarchy and passes its root to bind. bind searches for the children in field order. On the
 * first one not found, it throws a NullPointerException carrying that id's resource name. A
 * successful bind yields an instance whose fields never change afterwards.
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

public final class ViewHomeworkLoadingBinding implements ViewBinding {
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
   * The field type is checked when the lookup result is assigned, so a view under llLeave that is
   * not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final TextView tvLoadTip;

  private ViewHomeworkLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backTitle, @NonNull ImageView ivBgProgress,
      @NonNull ImageView ivBgProgressHolder, @NonNull ImageView ivIpIcon,
      @NonNull LinearLayout llLeave, @NonNull LinearLayout llRetry, @NonNull TextView tvLoadTip) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.ivBgProgress = ivBgProgress;
    this.ivBgProgressHolder = ivBgProgressHolder;
    this.ivIpIcon = ivIpIcon;
    this.llLeave = llLeave;
    this.llRetry = llRetry;
    this.tvLoadTip = tvLoadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeworkLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeworkLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the view is not attached yet. When attachToParent is true
    // it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_homework_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeworkLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each id is assigned before its lookup, so after a break it names the missing view. For
    // example, with llRetry absent the search stops there, tvLoadTip is never looked up, and the
    // message names llRetry.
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

      id = R.id.llLeave;
      LinearLayout llLeave = ViewBindings.findChildViewById(rootView, id);
      if (llLeave == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.tvLoadTip;
      TextView tvLoadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTip == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout is reported as
      // ClassCastException only when all seven children exist.
      return new ViewHomeworkLoadingBinding((ConstraintLayout) rootView, backTitle, ivBgProgress,
          ivBgProgressHolder, ivIpIcon, llLeave, llRetry, tvLoadTip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
