/*
 * Binds the item_study_home layout: two image views and seven text views under a ConstraintLayout
 * root. Both inflate overloads end in bind, which also accepts a tree inflated elsewhere. bind
 * resolves each child by id in declaration order and either returns a complete binding or throws
 * naming the first id it could not find. A caller never gets a partly filled binding, so every
 * public field can be used without a null check.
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
 * Immutable holder for one inflated item; each public field is final and set once by the private
 * constructor.
 */
public final class ItemRaldaRiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTongguanCover;

  @NonNull
  public final TextView tvExpireGrowth;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemRaldaRiaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivTongguanCover, @NonNull TextView tvExpireGrowth,
      @NonNull TextView tvExpireTime, @NonNull TextView tvLearn, @NonNull TextView tvProgress,
      @NonNull TextView tvRenewal, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivTongguanCover = ivTongguanCover;
    this.tvExpireGrowth = tvExpireGrowth;
    this.tvExpireTime = tvExpireTime;
    this.tvLearn = tvLearn;
    this.tvProgress = tvProgress;
    this.tvRenewal = tvRenewal;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaldaRiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaldaRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose, then attaches below if asked, so bind always sees the bare
    // layout root rather than the parent.
    View root = inflater.inflate(R$layout.item_study_home, parent, false);
    // A true flag with a null parent throws at addView, so callers attaching must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaldaRiaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so at any break id names exactly the view that
    // failed. With iv_tongguan_cover missing, for example, the message reports that resource and
    // the seven later lookups never run.
    missingId: {
      id = R$id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R$id.iv_tongguan_cover;
      ImageView ivTongguanCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTongguanCover == null) {
        break missingId;
      }

      id = R$id.tv_expire_growth;
      TextView tvExpireGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireGrowth == null) {
        break missingId;
      }

      id = R$id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R$id.tv_learn;
      TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R$id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R$id.tv_renewal;
      TextView tvRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R$id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R$id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemRaldaRiaBinding((ConstraintLayout) rootView, ivCover, ivTongguanCover,
          tvExpireGrowth, tvExpireTime, tvLearn, tvProgress, tvRenewal, tvTitle, tvUpdateTime);
    }
    // Only a break lands here; a successful lookup of all nine children returns above instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
