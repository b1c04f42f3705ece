/*
 * Binds the item_study_home_book_style layout: a cover image, a progress bar and six text views
 * under a ConstraintLayout root. It makes the same lookups as the album video item, except that
 * there is no tv_subtitle. The inflate overloads inflate detached, attach by hand when asked and
 * pass the root to bind. bind checks the eight children in order, throwing at the first missing
 * one, so a returned binding is always complete.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R$id;
import com.tellatec.talnonor.R$layout;

public final class ItemRaldaRiaBookStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Same id as in the album video item, so adapter code can fill either binding's progress bar the
   * same way.
   */
  @NonNull
  public final ProgressBar progressBarStudyTopHistory;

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

  private ItemRaldaRiaBookStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ProgressBar progressBarStudyTopHistory,
      @NonNull TextView tvCount, @NonNull TextView tvCountItem, @NonNull TextView tvExpireGrowth,
      @NonNull TextView tvLearn, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.progressBarStudyTopHistory = progressBarStudyTopHistory;
    this.tvCount = tvCount;
    this.tvCountItem = tvCountItem;
    this.tvExpireGrowth = tvExpireGrowth;
    this.tvLearn = tvLearn;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaldaRiaBookStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaldaRiaBookStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned root as the item itself, not the parent, which is what
    // bind and getRoot expect.
    View root = inflater.inflate(R$layout.item_study_home_book_style, parent, false);
    // Requires a non-null parent when true; addView on a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaldaRiaBookStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A missing view ends the block at once, leaving id on that view. If tv_status were missing,
    // for example, tv_title would not be searched for, and the error would name tv_status.
    missingId: {
      id = R$id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R$id.progress_bar_study_top_history;
      ProgressBar progressBarStudyTopHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStudyTopHistory == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all eight
      // lookups succeed.
      return new ItemRaldaRiaBookStyleBinding((ConstraintLayout) rootView, ivCover,
          progressBarStudyTopHistory, tvCount, tvCountItem, tvExpireGrowth, tvLearn, tvStatus,
          tvTitle);
    }
    // The name is looked up only on failure, so a successful bind costs no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
