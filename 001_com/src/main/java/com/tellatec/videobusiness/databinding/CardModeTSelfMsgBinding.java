/*
 * Wraps an inflated card_mode_t_self_msg layout so callers reach its sixteen child views through
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind finds every required child by ID, checks each one for null and only then calls the
 * private constructor. Because an instance can only be made through bind, it exists only once
 * every field has been found, so callers can use the fields without null checks. The root view
 * must be a RelativeLayout, since bind casts it.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

/**
 * Implements ViewBinding so code that only knows the interface can still get the root view through
 * getRoot.
 */
public final class CardModeTSelfMsgBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvAiAnswerHeadView;

  @NonNull
  public final ImageView mIvLikeIcon;

  @NonNull
  public final ImageView mIvSelfHeadView;

  @NonNull
  public final ImageView mIvTeacherHeadView;

  @NonNull
  public final RelativeLayout mLinearLayout;

  @NonNull
  public final RelativeLayout mLlLikeView;

  @NonNull
  public final RelativeLayout mRlAiAnswerMsg;

  @NonNull
  public final RelativeLayout mRlSelfMsg;

  @NonNull
  public final TextView mTvAiAnswerContent;

  @NonNull
  public final TextView mTvAiAnswerName;

  @NonNull
  public final TextView mTvLikeNum;

  @NonNull
  public final TextView mTvLikeResult;

  @NonNull
  public final TextView mTvSelfAnswer;

  @NonNull
  public final TextView mTvTeacherName;

  @NonNull
  public final TextView mTvTeacherQuestion;

  @NonNull
  public final RelativeLayout mTvTeacherRelativeLayout;

  /**
   * Stores the views that bind found; it is private so no instance can be built with a missing
   * child.
   */
  private CardModeTSelfMsgBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ImageView mIvAiAnswerHeadView, @NonNull ImageView mIvLikeIcon,
                                  @NonNull ImageView mIvSelfHeadView, @NonNull ImageView mIvTeacherHeadView,
                                  @NonNull RelativeLayout mLinearLayout, @NonNull RelativeLayout mLlLikeView,
                                  @NonNull RelativeLayout mRlAiAnswerMsg, @NonNull RelativeLayout mRlSelfMsg,
                                  @NonNull TextView mTvAiAnswerContent, @NonNull TextView mTvAiAnswerName,
                                  @NonNull TextView mTvLikeNum, @NonNull TextView mTvLikeResult,
                                  @NonNull TextView mTvSelfAnswer, @NonNull TextView mTvTeacherName,
                                  @NonNull TextView mTvTeacherQuestion,
                                  @NonNull RelativeLayout mTvTeacherRelativeLayout) {
    this.rootView = rootView;
    this.mIvAiAnswerHeadView = mIvAiAnswerHeadView;
    this.mIvLikeIcon = mIvLikeIcon;
    this.mIvSelfHeadView = mIvSelfHeadView;
    this.mIvTeacherHeadView = mIvTeacherHeadView;
    this.mLinearLayout = mLinearLayout;
    this.mLlLikeView = mLlLikeView;
    this.mRlAiAnswerMsg = mRlAiAnswerMsg;
    this.mRlSelfMsg = mRlSelfMsg;
    this.mTvAiAnswerContent = mTvAiAnswerContent;
    this.mTvAiAnswerName = mTvAiAnswerName;
    this.mTvLikeNum = mTvLikeNum;
    this.mTvLikeResult = mTvLikeResult;
    this.mTvSelfAnswer = mTvSelfAnswer;
    this.mTvTeacherName = mTvTeacherName;
    this.mTvTeacherQuestion = mTvTeacherQuestion;
    this.mTvTeacherRelativeLayout = mTvTeacherRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view is left detached; the caller must add it to a container before it can
   * be shown.
   */
  @NonNull
  public static CardModeTSelfMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static CardModeTSelfMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout parameters, but attaching is
    // always false here and is done by hand below, so the root handed to bind is always the
    // layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.card_mode_t_self_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, as long as its root is a RelativeLayout that
   * holds all sixteen IDs.
   */
  @NonNull
  public static CardModeTSelfMsgBinding bind(@NonNull View rootView) {
    // Each lookup first writes its ID here, so after a break this still holds the ID of the child
    // that was not found.
    int id;
    // A null lookup breaks out of this labeled block, skips the constructor call and falls through
    // to the exception below. The lookups run in a fixed order, so when several children are
    // missing only the first one in this order is reported.
    missingId: {
      id = R.id.mIvAiAnswerHeadView;
      ImageView mIvAiAnswerHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mIvAiAnswerHeadView == null) {
        break missingId;
      }

      id = R.id.mIvLikeIcon;
      ImageView mIvLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvLikeIcon == null) {
        break missingId;
      }

      id = R.id.mIvSelfHeadView;
      ImageView mIvSelfHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mIvSelfHeadView == null) {
        break missingId;
      }

      id = R.id.mIvTeacherHeadView;
      ImageView mIvTeacherHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mIvTeacherHeadView == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      RelativeLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.mLlLikeView;
      RelativeLayout mLlLikeView = ViewBindings.findChildViewById(rootView, id);
      if (mLlLikeView == null) {
        break missingId;
      }

      id = R.id.mRlAiAnswerMsg;
      RelativeLayout mRlAiAnswerMsg = ViewBindings.findChildViewById(rootView, id);
      if (mRlAiAnswerMsg == null) {
        break missingId;
      }

      id = R.id.mRlSelfMsg;
      RelativeLayout mRlSelfMsg = ViewBindings.findChildViewById(rootView, id);
      if (mRlSelfMsg == null) {
        break missingId;
      }

      id = R.id.mTvAiAnswerContent;
      TextView mTvAiAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvAiAnswerContent == null) {
        break missingId;
      }

      id = R.id.mTvAiAnswerName;
      TextView mTvAiAnswerName = ViewBindings.findChildViewById(rootView, id);
      if (mTvAiAnswerName == null) {
        break missingId;
      }

      id = R.id.mTvLikeNum;
      TextView mTvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLikeNum == null) {
        break missingId;
      }

      id = R.id.mTvLikeResult;
      TextView mTvLikeResult = ViewBindings.findChildViewById(rootView, id);
      if (mTvLikeResult == null) {
        break missingId;
      }

      id = R.id.mTvSelfAnswer;
      TextView mTvSelfAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelfAnswer == null) {
        break missingId;
      }

      id = R.id.mTvTeacherName;
      TextView mTvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeacherName == null) {
        break missingId;
      }

      id = R.id.mTvTeacherQuestion;
      TextView mTvTeacherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeacherQuestion == null) {
        break missingId;
      }

      id = R.id.mTvTeacherRelativeLayout;
      RelativeLayout mTvTeacherRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeacherRelativeLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the root is some other view type.
      return new CardModeTSelfMsgBinding((RelativeLayout) rootView, mIvAiAnswerHeadView,
          mIvLikeIcon, mIvSelfHeadView, mIvTeacherHeadView, mLinearLayout, mLlLikeView,
          mRlAiAnswerMsg, mRlSelfMsg, mTvAiAnswerContent, mTvAiAnswerName, mTvLikeNum,
          mTvLikeResult, mTvSelfAnswer, mTvTeacherName, mTvTeacherQuestion,
          mTvTeacherRelativeLayout);
    }
    // Turns the numeric ID into its resource name for the message. For example, if the layout
    // lacks mIvLikeIcon, the first lookup passes, the second returns null, and the message ends in
    // the form "<package>:id/mIvLikeIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
