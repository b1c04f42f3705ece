/*
 * Binds the six child views of the dialog_k_learning_report layout, under a RelativeLayout root,
 * to typed fields. Both inflate methods delegate to bind, which finds each child by id in order
 * and either builds the object or throws, naming the first id it could not find.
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

public final class DialogKLearningReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImageViewBg;

  @NonNull
  public final ImageView mImageViewShou;

  @NonNull
  public final TextView mTextViewContent;

  @NonNull
  public final TextView mTextViewTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvLearn;

  /**
   * Called only from bind once all six views are found.
   */
  private DialogKLearningReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImageViewBg, @NonNull ImageView mImageViewShou,
      @NonNull TextView mTextViewContent, @NonNull TextView mTextViewTitle,
      @NonNull TextView mTvCancel, @NonNull TextView mTvLearn) {
    this.rootView = rootView;
    this.mImageViewBg = mImageViewBg;
    this.mImageViewShou = mImageViewShou;
    this.mTextViewContent = mTextViewContent;
    this.mTextViewTitle = mTextViewTitle;
    this.mTvCancel = mTvCancel;
    this.mTvLearn = mTvLearn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKLearningReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it. Without a
   * parent the root gets no layout params.
   */
  @NonNull
  public static DialogKLearningReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.dialog_k_learning_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, and NullPointerException when a
   * required child is absent.
   */
  @NonNull
  public static DialogKLearningReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still naming the lookup that returned null.
    missingId: {
      id = R.id.mImageViewBg;
      // A null result means no descendant has this id. A wrong view type throws ClassCastException
      // at this assignment.
      ImageView mImageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewBg == null) {
        break missingId;
      }

      id = R.id.mImageViewShou;
      ImageView mImageViewShou = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewShou == null) {
        break missingId;
      }

      id = R.id.mTextViewContent;
      TextView mTextViewContent = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewContent == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvLearn;
      TextView mTvLearn = ViewBindings.findChildViewById(rootView, id);
      if (mTvLearn == null) {
        break missingId;
      }

      // Every lookup succeeded; for example, a layout without mTvCancel would have broken out at
      // the fifth check.
      return new DialogKLearningReportBinding((RelativeLayout) rootView, mImageViewBg,
          mImageViewShou, mTextViewContent, mTextViewTitle, mTvCancel, mTvLearn);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
