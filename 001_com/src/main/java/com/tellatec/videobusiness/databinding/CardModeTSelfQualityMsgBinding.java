/*
 * Wraps an inflated card_mode_t_self_quality_msg layout and exposes its seventeen required child
 * views as final typed fields. inflate creates the view tree and passes its root to bind. bind
 * looks up each child by ID in a fixed order and stops at the first one that is missing. Only when
 * every lookup succeeds does it call the private constructor, so a returned binding never holds a
 * null field. The root must be a RelativeLayout, because bind casts it before construction.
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
 * Implementing ViewBinding lets generic code get the inflated tree through getRoot without knowing
 * this concrete type.
 */
public final class CardModeTSelfQualityMsgBinding implements ViewBinding {
  /**
   * Reached only through getRoot; holds the same view that was passed to bind.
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
  public final TextView mSelfTvName;

  @NonNull
  public final TextView mTvAiAnswerContent;

  @NonNull
  public final TextView mTvAiAnswerName;

  @NonNull
  public final TextView mTvLikeNum;

  @NonNull
  public final TextView mTvLikeResult;

  @NonNull
  public final TextView mTvQuestion;

  @NonNull
  public final TextView mTvSelfAnswer;

  @NonNull
  public final TextView mTvTeacherName;

  /**
   * Typed as a RelativeLayout, matching the type bind looks it up with, so code that uses it gets
   * layout methods, not TextView ones.
   */
  @NonNull
  public final RelativeLayout mTvTeacherQuestion;

  private CardModeTSelfQualityMsgBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView mIvAiAnswerHeadView,
                                         @NonNull ImageView mIvLikeIcon,
                                         @NonNull ImageView mIvSelfHeadView,
                                         @NonNull ImageView mIvTeacherHeadView,
                                         @NonNull RelativeLayout mLinearLayout,
                                         @NonNull RelativeLayout mLlLikeView,
                                         @NonNull RelativeLayout mRlAiAnswerMsg,
                                         @NonNull RelativeLayout mRlSelfMsg,
                                         @NonNull TextView mSelfTvName,
                                         @NonNull TextView mTvAiAnswerContent,
                                         @NonNull TextView mTvAiAnswerName,
                                         @NonNull TextView mTvLikeNum,
                                         @NonNull TextView mTvLikeResult,
                                         @NonNull TextView mTvQuestion,
                                         @NonNull TextView mTvSelfAnswer,
                                         @NonNull TextView mTvTeacherName,
                                         @NonNull RelativeLayout mTvTeacherQuestion) {
    this.rootView = rootView;
    this.mIvAiAnswerHeadView = mIvAiAnswerHeadView;
    this.mIvLikeIcon = mIvLikeIcon;
    this.mIvSelfHeadView = mIvSelfHeadView;
    this.mIvTeacherHeadView = mIvTeacherHeadView;
    this.mLinearLayout = mLinearLayout;
    this.mLlLikeView = mLlLikeView;
    this.mRlAiAnswerMsg = mRlAiAnswerMsg;
    this.mRlSelfMsg = mRlSelfMsg;
    this.mSelfTvName = mSelfTvName;
    this.mTvAiAnswerContent = mTvAiAnswerContent;
    this.mTvAiAnswerName = mTvAiAnswerName;
    this.mTvLikeNum = mTvLikeNum;
    this.mTvLikeResult = mTvLikeResult;
    this.mTvQuestion = mTvQuestion;
    this.mTvSelfAnswer = mTvSelfAnswer;
    this.mTvTeacherName = mTvTeacherName;
    this.mTvTeacherQuestion = mTvTeacherQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the returned root has no
   * parent-derived layout parameters until the caller adds it to a container.
   */
  @NonNull
  public static CardModeTSelfQualityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView, so a parent is required
   * whenever attaching is asked for.
   */
  @NonNull
  public static CardModeTSelfQualityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is wanted, so the returned
    // View is the layout's own root; passing parent still lets the inflater create matching layout
    // parameters.
    View root = inflater.inflate(R.layout.card_mode_t_self_quality_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout that contains all seventeen IDs, not
   * only on one produced by inflate here.
   */
  @NonNull
  public static CardModeTSelfQualityMsgBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, once the block is left early, it names the child that
    // was not found.
    int id;
    // Every null result breaks straight out of this block past the return. The first missing ID in
    // lookup order is the one reported, even if later children are missing too.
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

      id = R.id.mSelfTvName;
      TextView mSelfTvName = ViewBindings.findChildViewById(rootView, id);
      if (mSelfTvName == null) {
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

      id = R.id.mTvQuestion;
      TextView mTvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mTvQuestion == null) {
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
      RelativeLayout mTvTeacherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeacherQuestion == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeeded; a root of any type other than
      // RelativeLayout throws ClassCastException here.
      return new CardModeTSelfQualityMsgBinding((RelativeLayout) rootView, mIvAiAnswerHeadView,
          mIvLikeIcon, mIvSelfHeadView, mIvTeacherHeadView, mLinearLayout, mLlLikeView,
          mRlAiAnswerMsg, mRlSelfMsg, mSelfTvName, mTvAiAnswerContent, mTvAiAnswerName, mTvLikeNum,
          mTvLikeResult, mTvQuestion, mTvSelfAnswer, mTvTeacherName, mTvTeacherQuestion);
    }
    // Converts the failing ID to its full resource name; for example, a layout without mTvQuestion
    // gets past the first thirteen lookups and reports "<package>:id/mTvQuestion".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so the failure shows which required view the layout lacks,
    // instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
