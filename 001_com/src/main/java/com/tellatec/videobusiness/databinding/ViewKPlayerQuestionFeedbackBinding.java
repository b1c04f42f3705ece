/*
 * Wraps the view_k_player_question_feedback layout: a FrameLayout root, a Button and an ImageView.
 * bind looks up the two children in order, reuses the root as mViewAnswering, and throws naming
 * the first child id it does not find.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ViewKPlayerQuestionFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mBtnAnswering;

  @NonNull
  public final ImageView mIvAnsweringGif;

  /**
   * References the root view, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout mViewAnswering;

  /**
   * Receives the root twice, as rootView and as mViewAnswering.
   */
  private ViewKPlayerQuestionFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull Button mBtnAnswering, @NonNull ImageView mIvAnsweringGif,
      @NonNull FrameLayout mViewAnswering) {
    this.rootView = rootView;
    this.mBtnAnswering = mBtnAnswering;
    this.mIvAnsweringGif = mIvAnsweringGif;
    this.mViewAnswering = mViewAnswering;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKPlayerQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKPlayerQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached, so the returned view is
    // this layout's own root.
    View root = inflater.inflate(R.layout.view_k_player_question_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKPlayerQuestionFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mBtnAnswering;
      // findChildViewById skips the root and searches its descendants; null means no descendant
      // has this id.
      Button mBtnAnswering = ViewBindings.findChildViewById(rootView, id);
      if (mBtnAnswering == null) {
        break missingId;
      }

      id = R.id.mIvAnsweringGif;
      ImageView mIvAnsweringGif = ViewBindings.findChildViewById(rootView, id);
      if (mIvAnsweringGif == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException for a
      // root that is not a FrameLayout.
      FrameLayout mViewAnswering = (FrameLayout) rootView;

      return new ViewKPlayerQuestionFeedbackBinding((FrameLayout) rootView, mBtnAnswering,
          mIvAnsweringGif, mViewAnswering);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
