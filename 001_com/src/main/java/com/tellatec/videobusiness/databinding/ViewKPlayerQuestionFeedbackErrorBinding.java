/*
 * Supplies typed access to the view_k_player_question_feedback_error layout: a FrameLayout root
 * holding a FrameLayout, a Button and two ImageViews. inflate creates the tree and optionally
 * attaches it. bind then looks up the four children in order and reuses the root as
 * mViewFeedbackError. It either returns a complete holder or throws an exception naming the first
 * id not found.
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

public final class ViewKPlayerQuestionFeedbackErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout and found by the id idRelativeLayout.
   */
  @NonNull
  public final FrameLayout idRelativeLayout;

  @NonNull
  public final Button mBtnFeedbackError;

  @NonNull
  public final ImageView mIvFeedbackError;

  @NonNull
  public final ImageView mIvFeedbackErrorTrumpet;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout mViewFeedbackError;

  private ViewKPlayerQuestionFeedbackErrorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout idRelativeLayout, @NonNull Button mBtnFeedbackError,
      @NonNull ImageView mIvFeedbackError, @NonNull ImageView mIvFeedbackErrorTrumpet,
      @NonNull FrameLayout mViewFeedbackError) {
    this.rootView = rootView;
    this.idRelativeLayout = idRelativeLayout;
    this.mBtnFeedbackError = mBtnFeedbackError;
    this.mIvFeedbackError = mIvFeedbackError;
    this.mIvFeedbackErrorTrumpet = mIvFeedbackErrorTrumpet;
    this.mViewFeedbackError = mViewFeedbackError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKPlayerQuestionFeedbackErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKPlayerQuestionFeedbackErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached, so the returned view is this
    // layout's own root.
    View root = inflater.inflate(R.layout.view_k_player_question_feedback_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKPlayerQuestionFeedbackErrorBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error message: the first missing id in this sequence is the one
    // reported.
    missingId: {
      id = R.id.idRelativeLayout;
      FrameLayout idRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (idRelativeLayout == null) {
        break missingId;
      }

      id = R.id.mBtnFeedbackError;
      Button mBtnFeedbackError = ViewBindings.findChildViewById(rootView, id);
      if (mBtnFeedbackError == null) {
        break missingId;
      }

      id = R.id.mIvFeedbackError;
      ImageView mIvFeedbackError = ViewBindings.findChildViewById(rootView, id);
      if (mIvFeedbackError == null) {
        break missingId;
      }

      id = R.id.mIvFeedbackErrorTrumpet;
      ImageView mIvFeedbackErrorTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (mIvFeedbackErrorTrumpet == null) {
        break missingId;
      }

      // The root needs no lookup; reaching this line means all four children were found.
      FrameLayout mViewFeedbackError = (FrameLayout) rootView;

      return new ViewKPlayerQuestionFeedbackErrorBinding((FrameLayout) rootView, idRelativeLayout,
          mBtnFeedbackError, mIvFeedbackError, mIvFeedbackErrorTrumpet, mViewFeedbackError);
    }
    // For example, if idRelativeLayout and mBtnFeedbackError are found but mIvFeedbackError is
    // not, id is R.id.mIvFeedbackError and mIvFeedbackErrorTrumpet is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
