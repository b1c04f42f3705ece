/*
 * Holds typed references to the background image and name text of the item_study_top_history
 * layout, whose root is a ConstraintLayout. inflate builds the view tree and hands its root to
 * bind. bind finds both children by ID and builds the instance only if both are found; otherwise
 * it throws a NullPointerException naming the missing ID.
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

import com.tellatec.talnonor.R;

public final class ItemStudyTopHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStudyTopHistoryBg;

  @NonNull
  public final TextView tvStudyTopHistoryName;

  private ItemStudyTopHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStudyTopHistoryBg, @NonNull TextView tvStudyTopHistoryName) {
    this.rootView = rootView;
    this.ivStudyTopHistoryBg = ivStudyTopHistoryBg;
    this.tvStudyTopHistoryName = tvStudyTopHistoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyTopHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyTopHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_top_history, parent, false);
    // Done here instead of inside inflate so that root stays the layout's own view. This step
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyTopHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_study_top_history_bg is missing, the block exits at once and tv_study_top_history_name
    // is never searched.
    missingId: {
      id = R.id.iv_study_top_history_bg;
      ImageView ivStudyTopHistoryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyTopHistoryBg == null) {
        break missingId;
      }

      id = R.id.tv_study_top_history_name;
      TextView tvStudyTopHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTopHistoryName == null) {
        break missingId;
      }

      return new ItemStudyTopHistoryBinding((ConstraintLayout) rootView, ivStudyTopHistoryBg,
          tvStudyTopHistoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
