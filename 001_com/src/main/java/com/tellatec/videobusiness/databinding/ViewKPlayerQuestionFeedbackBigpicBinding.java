/*
 * Wraps the view_k_player_question_feedback_bigpic layout, a FrameLayout root with one required
 * ImageView. bind takes the root itself as mFlBigIconView, looks up only mIvBigIcon, and throws
 * with that id's resource name if it is absent.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ViewKPlayerQuestionFeedbackBigpicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final FrameLayout mFlBigIconView;

  @NonNull
  public final ImageView mIvBigIcon;

  private ViewKPlayerQuestionFeedbackBigpicBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mFlBigIconView, @NonNull ImageView mIvBigIcon) {
    this.rootView = rootView;
    this.mFlBigIconView = mFlBigIconView;
    this.mIvBigIcon = mIvBigIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKPlayerQuestionFeedbackBigpicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKPlayerQuestionFeedbackBigpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, which bind requires, and not the
    // parent.
    View root = inflater.inflate(R.layout.view_k_player_question_feedback_bigpic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKPlayerQuestionFeedbackBigpicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast with no lookup, so it cannot be missing; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout mFlBigIconView = (FrameLayout) rootView;

      // The only id that can trigger the exception below.
      id = R.id.mIvBigIcon;
      ImageView mIvBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvBigIcon == null) {
        break missingId;
      }

      return new ViewKPlayerQuestionFeedbackBigpicBinding((FrameLayout) rootView, mFlBigIconView,
          mIvBigIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
