/*
 * Holds typed references to the eleven image, progress bar and text views of the
 * item_study_home_normal_style layout, so callers can reach them without looking each one up.
 * Control enters through either inflate overload, which builds the view tree and hands its root to
 * bind, or through bind directly. bind looks up each child by ID in a fixed order and calls the
 * private constructor only when all eleven are found. As a result, every public field is non-null
 * on any instance it returns.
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

import com.tellatec.talnonor.R;

public final class ItemRaldaRiaNormalStyleBinding implements ViewBinding {
  /**
   * The top view of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRightCoverVip;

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
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after each view has passed its null check; the constructor itself only
   * stores the views.
   */
  private ItemRaldaRiaNormalStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivRightCoverVip,
      @NonNull ProgressBar progressBarStudyTopHistory, @NonNull TextView tvCount,
      @NonNull TextView tvCountItem, @NonNull TextView tvExpireGrowth, @NonNull TextView tvLearn,
      @NonNull TextView tvRenewal, @NonNull TextView tvStatus, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivRightCoverVip = ivRightCoverVip;
    this.progressBarStudyTopHistory = progressBarStudyTopHistory;
    this.tvCount = tvCount;
    this.tvCountItem = tvCountItem;
    this.tvExpireGrowth = tvExpireGrowth;
    this.tvLearn = tvLearn;
    this.tvRenewal = tvRenewal;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent, so the root's layout attributes are not turned into container layout
   * parameters and the view is left unattached.
   */
  @NonNull
  public static ItemRaldaRiaNormalStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaldaRiaNormalStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout parameters. Attaching is done below
    // rather than here, so root is this layout's own view and not the parent.
    View root = inflater.inflate(R.layout.item_study_home_normal_style, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaldaRiaNormalStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first view not
    // found. For example, if iv_cover exists but iv_right_cover_vip does not, the error names
    // iv_right_cover_vip and the later IDs are never searched.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_right_cover_vip;
      ImageView ivRightCoverVip = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCoverVip == null) {
        break missingId;
      }

      id = R.id.progress_bar_study_top_history;
      ProgressBar progressBarStudyTopHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStudyTopHistory == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_item;
      TextView tvCountItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCountItem == null) {
        break missingId;
      }

      id = R.id.tv_expire_growth;
      TextView tvExpireGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireGrowth == null) {
        break missingId;
      }

      id = R.id.tv_learn;
      TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tv_renewal;
      TextView tvRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemRaldaRiaNormalStyleBinding((ConstraintLayout) rootView, ivCover,
          ivRightCoverVip, progressBarStudyTopHistory, tvCount, tvCountItem, tvExpireGrowth, tvLearn,
          tvRenewal, tvStatus, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    // Throwing here means no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
