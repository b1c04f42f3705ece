/*
 * Binds the eleven child views of the card_mode_ai_msg_conmmon layout to final typed fields. The
 * layout has a RelativeLayout root holding three further RelativeLayouts, four image views and
 * four text views. inflate produces the tree and passes it to bind. bind finds each child by an id
 * spelled like its field, checks each for null, and calls the private constructor only when all
 * eleven exist.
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

public final class CardModeAiMsgConmmonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * mContentView, mLlLikeView and mRelativeLayout are all RelativeLayouts found below the root.
   * None of them is the root, which getRoot() returns separately.
   */
  @NonNull
  public final RelativeLayout mContentView;

  @NonNull
  public final ImageView mIvHeadView;

  @NonNull
  public final ImageView mIvLikeIcon;

  @NonNull
  public final RelativeLayout mLlLikeView;

  @NonNull
  public final RelativeLayout mRelativeLayout;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvLikeNum;

  @NonNull
  public final TextView mTvLikeResult;

  @NonNull
  public final TextView mTvMsgAiAnswer;

  /**
   * Declared ImageView. The type here, not the field name, decides what the layout must hold under
   * R.id.mTvTeacherHead, and a view of another class with that id fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageView mTvTeacherHead;

  @NonNull
  public final TextView mTvTeacherName;

  private CardModeAiMsgConmmonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mContentView, @NonNull ImageView mIvHeadView,
      @NonNull ImageView mIvLikeIcon, @NonNull RelativeLayout mLlLikeView,
      @NonNull RelativeLayout mRelativeLayout, @NonNull TextView mTvContent,
      @NonNull TextView mTvLikeNum, @NonNull TextView mTvLikeResult,
      @NonNull TextView mTvMsgAiAnswer, @NonNull ImageView mTvTeacherHead,
      @NonNull TextView mTvTeacherName) {
    this.rootView = rootView;
    this.mContentView = mContentView;
    this.mIvHeadView = mIvHeadView;
    this.mIvLikeIcon = mIvLikeIcon;
    this.mLlLikeView = mLlLikeView;
    this.mRelativeLayout = mRelativeLayout;
    this.mTvContent = mTvContent;
    this.mTvLikeNum = mTvLikeNum;
    this.mTvLikeResult = mTvLikeResult;
    this.mTvMsgAiAnswer = mTvMsgAiAnswer;
    this.mTvTeacherHead = mTvTeacherHead;
    this.mTvTeacherName = mTvTeacherName;
  }

  /**
   * Returns the RelativeLayout type, so callers can use RelativeLayout methods on the root without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardModeAiMsgConmmonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardModeAiMsgConmmonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build suitable LayoutParams. Attaching happens
    // next, by hand, so that bind gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.card_mode_ai_msg_conmmon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardModeAiMsgConmmonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups follow the order of the constructor parameters. Example: with mTvLikeNum and
      // mTvTeacherName both absent, the first six ids are found, id stops at R.id.mTvLikeNum, and
      // only that id is reported.
      id = R.id.mContentView;
      RelativeLayout mContentView = ViewBindings.findChildViewById(rootView, id);
      if (mContentView == null) {
        break missingId;
      }

      id = R.id.mIvHeadView;
      // findChildViewById gives null for an absent id instead of throwing, which is what lets each
      // check below turn a miss into a break.
      ImageView mIvHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeadView == null) {
        break missingId;
      }

      id = R.id.mIvLikeIcon;
      ImageView mIvLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvLikeIcon == null) {
        break missingId;
      }

      id = R.id.mLlLikeView;
      RelativeLayout mLlLikeView = ViewBindings.findChildViewById(rootView, id);
      if (mLlLikeView == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout;
      RelativeLayout mRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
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

      id = R.id.mTvMsgAiAnswer;
      TextView mTvMsgAiAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mTvMsgAiAnswer == null) {
        break missingId;
      }

      id = R.id.mTvTeacherHead;
      ImageView mTvTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeacherHead == null) {
        break missingId;
      }

      id = R.id.mTvTeacherName;
      TextView mTvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeacherName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all eleven lookups. A root of another
      // type therefore fails with ClassCastException, not with the missing-view error.
      return new CardModeAiMsgConmmonBinding((RelativeLayout) rootView, mContentView, mIvHeadView,
          mIvLikeIcon, mLlLikeView, mRelativeLayout, mTvContent, mTvLikeNum, mTvLikeResult,
          mTvMsgAiAnswer, mTvTeacherHead, mTvTeacherName);
    }
    // Runs only after a break, with id holding the first missing view. getResourceName gives a
    // name such as package:id/mTvContent, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
