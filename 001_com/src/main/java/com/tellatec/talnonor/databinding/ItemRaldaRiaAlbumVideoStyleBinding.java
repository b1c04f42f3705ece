/*
 * Binds the views of the item_study_home_album_video_style layout: a cover image, a progress bar
 * and seven text views under a ConstraintLayout root. Callers either use an inflate overload,
 * which creates the tree and hands its root to bind, or call bind on a tree they already hold.
 * bind looks up each required child by id in a fixed order and stops at the first one missing,
 * throwing with that id's resource name. Only when all nine are found does it build the binding,
 * whose final fields then keep the views found at that moment.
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

/**
 * Holds direct references to the layout's views so callers skip repeated lookups; the constructor
 * is private, so instances come only from bind.
 */
public final class ItemRaldaRiaAlbumVideoStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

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
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemRaldaRiaAlbumVideoStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ProgressBar progressBarStudyTopHistory,
      @NonNull TextView tvCount, @NonNull TextView tvCountItem, @NonNull TextView tvExpireGrowth,
      @NonNull TextView tvLearn, @NonNull TextView tvStatus, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.progressBarStudyTopHistory = progressBarStudyTopHistory;
    this.tvCount = tvCount;
    this.tvCountItem = tvCountItem;
    this.tvExpireGrowth = tvExpireGrowth;
    this.tvLearn = tvLearn;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaldaRiaAlbumVideoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to make layout params, so the root's
    // own layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaldaRiaAlbumVideoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, so attached and detached calls share one path
    // through bind.
    View root = inflater.inflate(R$layout.item_study_home_album_video_style, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaldaRiaAlbumVideoStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If tv_count were absent, for example, id would still hold R$id.tv_count at the break. The
    // remaining lookups would be skipped, and control would fall to the throw below, naming that
    // resource.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemRaldaRiaAlbumVideoStyleBinding((ConstraintLayout) rootView, ivCover,
          progressBarStudyTopHistory, tvCount, tvCountItem, tvExpireGrowth, tvLearn, tvStatus,
          tvSubtitle, tvTitle);
    }
    // Reached only through a break, so id is the first missing view's id; the resource name makes
    // the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
