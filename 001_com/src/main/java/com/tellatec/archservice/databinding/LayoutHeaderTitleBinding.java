/*
 * Binds the title row's back arrow and title to fields, checking the arrow first and then the
 * title, and throws naming the first id not found. It has no inflate of its own, so it binds a
 * tree already inflated, such as the included row that the refresh-container binding passes in.
 */
package com.tellatec.archservice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.archservice.R;

/**
 * Binding for layout_header_title, the title row that list screens include: back arrow and title.
 */
public final class LayoutHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvTitle;

  private LayoutHeaderTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvBack,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvBack = mIvBack;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTitleBinding bind(@NonNull View rootView) {
    // Holds the id searched last, which the exception reports after a break.
    int id;
    missingId: {
      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The row's root must be a RelativeLayout, or this cast throws.
      return new LayoutHeaderTitleBinding((RelativeLayout) rootView, mIvBack, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
