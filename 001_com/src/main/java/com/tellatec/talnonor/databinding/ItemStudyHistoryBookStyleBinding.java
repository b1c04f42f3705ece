/*
 * Binds the item_study_history_book_style layout to typed references: its ConstraintLayout root, a
 * cover image, six text views and a bottom line view. It uses the same field names and lookup
 * order as the album-video binding, minus tvSubtitle. inflate produces the tree and calls bind,
 * which resolves the eight children and throws on the first one missing. Ids and the layout come
 * from R$id and R$layout.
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

public final class ItemStudyHistoryBookStyleBinding implements ViewBinding {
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
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLineBottom;

  private ItemStudyHistoryBookStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvCount, @NonNull TextView tvCountItem,
      @NonNull TextView tvExpireGrowth, @NonNull TextView tvLearn, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCount = tvCount;
    this.tvCountItem = tvCountItem;
    this.tvExpireGrowth = tvExpireGrowth;
    this.tvLearn = tvLearn;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyHistoryBookStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyHistoryBookStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root rather than the parent is returned and bound;
    // attaching happens only below, and then parent must be non-null.
    View root = inflater.inflate(R$layout.item_study_history_book_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyHistoryBookStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // Lookups follow this order, and the first null ends the search, so at most one missing id
      // is reported per call.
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

      id = R$id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R$id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemStudyHistoryBookStyleBinding((ConstraintLayout) rootView, ivCover, tvCount,
          tvCountItem, tvExpireGrowth, tvLearn, tvStatus, tvTitle, vLineBottom);
    }
    // id still holds the failing lookup's id; for example, a missing v_line_bottom is reported as
    // a name ending in id/v_line_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
