/*
 * Binds the eleven child views of the dialog_k_finish_course layout to typed fields under a
 * RelativeLayout root. Callers either inflate the layout with one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which looks up every child by id
 * in a fixed order and builds the object only when all are found. Each field refers to the view
 * inside that tree, so changes made through the binding appear in the displayed layout.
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

public final class DialogKFinishCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImageViewHead;

  @NonNull
  public final ImageView mImageViewIcon;

  @NonNull
  public final ImageView mImageViewTitle;

  @NonNull
  public final TextView mTextViewContentTag;

  @NonNull
  public final TextView mTextViewContentTime;

  @NonNull
  public final TextView mTextViewContentTitle;

  @NonNull
  public final TextView mTextViewTitle1;

  @NonNull
  public final TextView mTextViewTitle2;

  @NonNull
  public final TextView mTvAnswersNum;

  @NonNull
  public final TextView mTvLearnTime;

  /**
   * A RelativeLayout found by id below the root, separate from rootView itself.
   */
  @NonNull
  public final RelativeLayout mViewIcon;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded,
   * which is why no argument is ever null.
   */
  private DialogKFinishCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImageViewHead, @NonNull ImageView mImageViewIcon,
      @NonNull ImageView mImageViewTitle, @NonNull TextView mTextViewContentTag,
      @NonNull TextView mTextViewContentTime, @NonNull TextView mTextViewContentTitle,
      @NonNull TextView mTextViewTitle1, @NonNull TextView mTextViewTitle2,
      @NonNull TextView mTvAnswersNum, @NonNull TextView mTvLearnTime,
      @NonNull RelativeLayout mViewIcon) {
    this.rootView = rootView;
    this.mImageViewHead = mImageViewHead;
    this.mImageViewIcon = mImageViewIcon;
    this.mImageViewTitle = mImageViewTitle;
    this.mTextViewContentTag = mTextViewContentTag;
    this.mTextViewContentTime = mTextViewContentTime;
    this.mTextViewContentTitle = mTextViewContentTitle;
    this.mTextViewTitle1 = mTextViewTitle1;
    this.mTextViewTitle2 = mTextViewTitle2;
    this.mTvAnswersNum = mTvAnswersNum;
    this.mTvLearnTime = mTvLearnTime;
    this.mViewIcon = mViewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static DialogKFinishCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, the parent only supplies layout params during inflation, and attaching happens
   * afterwards. If attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogKFinishCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, so bind receives
    // the view it expects.
    View root = inflater.inflate(R.layout.dialog_k_finish_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either wraps every child found below rootView or throws on the first one missing. rootView
   * must be a RelativeLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static DialogKFinishCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.mImageViewHead;
      // findChildViewById returns null when no descendant has this id. A view with this id but of
      // another type fails here with ClassCastException instead.
      ImageView mImageViewHead = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewHead == null) {
        break missingId;
      }

      id = R.id.mImageViewIcon;
      ImageView mImageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewIcon == null) {
        break missingId;
      }

      id = R.id.mImageViewTitle;
      ImageView mImageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewTitle == null) {
        break missingId;
      }

      id = R.id.mTextViewContentTag;
      TextView mTextViewContentTag = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewContentTag == null) {
        break missingId;
      }

      id = R.id.mTextViewContentTime;
      TextView mTextViewContentTime = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewContentTime == null) {
        break missingId;
      }

      id = R.id.mTextViewContentTitle;
      TextView mTextViewContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewContentTitle == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle1;
      TextView mTextViewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle1 == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle2;
      TextView mTextViewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle2 == null) {
        break missingId;
      }

      id = R.id.mTvAnswersNum;
      TextView mTvAnswersNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvAnswersNum == null) {
        break missingId;
      }

      id = R.id.mTvLearnTime;
      TextView mTvLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvLearnTime == null) {
        break missingId;
      }

      id = R.id.mViewIcon;
      RelativeLayout mViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (mViewIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new DialogKFinishCourseBinding((RelativeLayout) rootView, mImageViewHead,
          mImageViewIcon, mImageViewTitle, mTextViewContentTag, mTextViewContentTime,
          mTextViewContentTitle, mTextViewTitle1, mTextViewTitle2, mTvAnswersNum, mTvLearnTime,
          mViewIcon);
    }
    // id holds the last id tried. For example, if mImageViewHead and mImageViewIcon are found but
    // mImageViewTitle is not, control leaves at the third break, the message names
    // mImageViewTitle's resource, and the eight later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking one of these ids fails here at bind time rather than leaving a null field
    // to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
