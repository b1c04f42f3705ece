/*
 * Holds typed references to the RelativeLayout root of the card_mode_ai_self_msg layout and to
 * eleven views inside it, so callers can reach them without repeated id lookups. Both inflate
 * overloads end in bind, which looks up every required id under the root in a fixed order and
 * builds an instance only when all of them are present. Once built, the object does not change:
 * every field is final and non-null, and getRoot returns the same root that was passed to bind.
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

public final class CardModeAiSelfMsgBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; the child views below are public final fields so
   * callers can write data into them directly.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final ImageView mTvTeacherHead;

  @NonNull
  public final TextView mTvTeacherName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private CardModeAiSelfMsgBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardModeAiSelfMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, and the returned
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardModeAiSelfMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that suit the
    // parent's type, while the check below decides whether to attach. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.card_mode_ai_self_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardModeAiSelfMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.mContentView;
      // findChildViewById returns the type of the variable it is assigned to, so a view of a
      // different class under this id fails with a cast error here rather than returning null.
      RelativeLayout mContentView = ViewBindings.findChildViewById(rootView, id);
      if (mContentView == null) {
        break missingId;
      }

      id = R.id.mIvHeadView;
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

      // Reached only when all eleven lookups succeeded. The cast requires the layout's root
      // element to be a RelativeLayout.
      return new CardModeAiSelfMsgBinding((RelativeLayout) rootView, mContentView, mIvHeadView,
          mIvLikeIcon, mLlLikeView, mRelativeLayout, mTvContent, mTvLikeNum, mTvLikeResult,
          mTvMsgAiAnswer, mTvTeacherHead, mTvTeacherName);
    }
    // Reached only through a break. Example: if mTvLikeNum is absent, the six lookups before it
    // succeed, id still holds R.id.mTvLikeNum, and the message ends with its full resource name,
    // which has the form package:id/mTvLikeNum. Lookups after the failing one never run, so only
    // the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
