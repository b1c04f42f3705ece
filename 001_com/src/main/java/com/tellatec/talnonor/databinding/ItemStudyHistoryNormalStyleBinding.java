/*
 * Binds the item_study_history_normal_style layout: a cover image, seven text views and a plain
 * View under a ConstraintLayout root. The inflate overloads create the tree detached, optionally
 * add it to the parent and pass the root to bind. bind resolves the nine children in a fixed
 * order. It throws at the first missing id, naming that resource, and otherwise returns a binding
 * whose final fields keep the views it found.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R$id;
import com.tellatec.talnonor.R$layout;

/**
 * Each instance refers to one inflated row; it is made only by bind, since the constructor is
 * private.
 */
public final class ItemStudyHistoryNormalStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountItem;

  @NonNull
  public final TextView tvExpireGrowth;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View because only the base type is looked up; no subclass-specific calls are
   * available without a cast.
   */
  @NonNull
  public final View vLineBottom;

  private ItemStudyHistoryNormalStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvCount, @NonNull TextView tvCountItem,
      @NonNull TextView tvExpireGrowth, @NonNull TextView tvLearn, @NonNull TextView tvStatus,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCount = tvCount;
    this.tvCountItem = tvCountItem;
    this.tvExpireGrowth = tvExpireGrowth;
    this.tvLearn = tvLearn;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyHistoryNormalStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyHistoryNormalStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.item_study_history_normal_style, parent, false);
    // Attaching with a null parent throws here, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyHistoryNormalStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so any break leaves the failing view's id. If v_line_bottom
    // alone were missing, for example, all eight earlier lookups would succeed, and the error
    // would still name v_line_bottom.
    missingId: {
      id = R$id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R$id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R$id.tv_count_item;
      TextView tvCountItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCountItem == null) {
        break missingId;
      }

      id = R$id.tv_expire_growth;
      TextView tvExpireGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireGrowth == null) {
        break missingId;
      }

      id = R$id.tv_learn;
      TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R$id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R$id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R$id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both this view and an earlier one reports the earlier
      // one.
      id = R$id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemStudyHistoryNormalStyleBinding((ConstraintLayout) rootView, ivCover, tvCount,
          tvCountItem, tvExpireGrowth, tvLearn, tvStatus, tvSubtitle, tvTitle, vLineBottom);
    }
    // Only a break reaches here; the resource name turns the numeric id into a readable one for
    // the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
