/*
 * Binds the activity_sports_upload layout to 23 typed child views plus the RelativeLayout root.
 * bind resolves the children one by one in a fixed order and hands them all to the private
 * constructor, whose parameter order matches that lookup order. Three numbered slots each repeat
 * the same view set: a RelativeLayout, an MImageView, a play ImageView and a date TextView. This
 * lets callers treat slots 1 to 3 in parallel. The first child that is absent stops binding with a
 * NullPointerException naming its resource.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.sports.ui.CircleProgress;
import com.tellatec.talnonor.sports.ui.MImageView;
import com.tellatec.uicomponent.CommonHeaderView;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the one view
 * tree it was built from.
 */
public final class ActivitySportsUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two FrameLayout fields are the first children resolved, so a layout missing both reports
   * mFrameLayoutProBar.
   */
  @NonNull
  public final FrameLayout mFrameLayoutProBar;

  @NonNull
  public final FrameLayout mFrameLayoutProVideoBar;

  @NonNull
  public final ImageView mImageViewHint;

  /**
   * Typed as the project class MImageView, so the element with this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MImageView mImageViewHistoryBg1;

  @NonNull
  public final MImageView mImageViewHistoryBg2;

  @NonNull
  public final MImageView mImageViewHistoryBg3;

  /**
   * The play ImageView for slot 1; the fields ending in 2 and 3 follow the same per-slot pattern.
   */
  @NonNull
  public final ImageView mImageViewHistoryPlay1;

  @NonNull
  public final ImageView mImageViewHistoryPlay2;

  @NonNull
  public final ImageView mImageViewHistoryPlay3;

  @NonNull
  public final ImageView mImageViewVideo;

  @NonNull
  public final ImageView mImageViewVideoDel;

  @NonNull
  public final ImageView mImageViewVideoPlay;

  /**
   * A LinearLayout resolved by its own id, separate from the three slot RelativeLayouts found
   * later.
   */
  @NonNull
  public final LinearLayout mLinearLayoutHistory;

  /**
   * Declared as CircleProgress even though the id reads like a progress bar, so a different widget
   * class under this id would fail the cast in bind.
   */
  @NonNull
  public final CircleProgress mProgressBar;

  /**
   * One of three RelativeLayout slot containers, each looked up independently by id rather than
   * reached through its parent.
   */
  @NonNull
  public final RelativeLayout mRlHistoryView1;

  @NonNull
  public final RelativeLayout mRlHistoryView2;

  @NonNull
  public final RelativeLayout mRlHistoryView3;

  /**
   * The five TextView fields are resolved near the end of the order, so a miss among them is
   * reported only if every earlier view was present.
   */
  @NonNull
  public final TextView mTextViewCompress;

  @NonNull
  public final TextView mTextViewDate1;

  @NonNull
  public final TextView mTextViewDate2;

  @NonNull
  public final TextView mTextViewDate3;

  @NonNull
  public final TextView mTextViewHint;

  /**
   * Uses the same note_header_view id as the upload-share layout; the id is looked up only within
   * this layout's tree.
   */
  @NonNull
  public final CommonHeaderView noteHeaderView;

  /**
   * Plain field assignment with no checks; bind guarantees non-null arguments, and the constructor
   * is private so it cannot be reached any other way.
   */
  private ActivitySportsUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mFrameLayoutProBar, @NonNull FrameLayout mFrameLayoutProVideoBar,
      @NonNull ImageView mImageViewHint, @NonNull MImageView mImageViewHistoryBg1,
      @NonNull MImageView mImageViewHistoryBg2, @NonNull MImageView mImageViewHistoryBg3,
      @NonNull ImageView mImageViewHistoryPlay1, @NonNull ImageView mImageViewHistoryPlay2,
      @NonNull ImageView mImageViewHistoryPlay3, @NonNull ImageView mImageViewVideo,
      @NonNull ImageView mImageViewVideoDel, @NonNull ImageView mImageViewVideoPlay,
      @NonNull LinearLayout mLinearLayoutHistory, @NonNull CircleProgress mProgressBar,
      @NonNull RelativeLayout mRlHistoryView1, @NonNull RelativeLayout mRlHistoryView2,
      @NonNull RelativeLayout mRlHistoryView3, @NonNull TextView mTextViewCompress,
      @NonNull TextView mTextViewDate1, @NonNull TextView mTextViewDate2,
      @NonNull TextView mTextViewDate3, @NonNull TextView mTextViewHint,
      @NonNull CommonHeaderView noteHeaderView) {
    this.rootView = rootView;
    this.mFrameLayoutProBar = mFrameLayoutProBar;
    this.mFrameLayoutProVideoBar = mFrameLayoutProVideoBar;
    this.mImageViewHint = mImageViewHint;
    this.mImageViewHistoryBg1 = mImageViewHistoryBg1;
    this.mImageViewHistoryBg2 = mImageViewHistoryBg2;
    this.mImageViewHistoryBg3 = mImageViewHistoryBg3;
    this.mImageViewHistoryPlay1 = mImageViewHistoryPlay1;
    this.mImageViewHistoryPlay2 = mImageViewHistoryPlay2;
    this.mImageViewHistoryPlay3 = mImageViewHistoryPlay3;
    this.mImageViewVideo = mImageViewVideo;
    this.mImageViewVideoDel = mImageViewVideoDel;
    this.mImageViewVideoPlay = mImageViewVideoPlay;
    this.mLinearLayoutHistory = mLinearLayoutHistory;
    this.mProgressBar = mProgressBar;
    this.mRlHistoryView1 = mRlHistoryView1;
    this.mRlHistoryView2 = mRlHistoryView2;
    this.mRlHistoryView3 = mRlHistoryView3;
    this.mTextViewCompress = mTextViewCompress;
    this.mTextViewDate1 = mTextViewDate1;
    this.mTextViewDate2 = mTextViewDate2;
    this.mTextViewDate3 = mTextViewDate3;
    this.mTextViewHint = mTextViewHint;
    this.noteHeaderView = noteHeaderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the layout root. When attachToParent
    // is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_sports_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twenty-three lookups share one exit. Each one stores its id before searching, so whichever
    // break fires leaves the matching id for the error message.
    missingId: {
      // findChildViewById returns a generic type inferred from the variable. A view of the wrong
      // class under this id fails with ClassCastException at the assignment rather than returning
      // null.
      id = R.id.mFrameLayoutProBar;
      FrameLayout mFrameLayoutProBar = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutProBar == null) {
        break missingId;
      }

      id = R.id.mFrameLayoutProVideoBar;
      FrameLayout mFrameLayoutProVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutProVideoBar == null) {
        break missingId;
      }

      id = R.id.mImageViewHint;
      ImageView mImageViewHint = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewHint == null) {
        break missingId;
      }

      // The three MImageView lookups come before the matching play ImageViews, so if slot 2's
      // background and slot 1's play icon are both missing, mImageViewHistoryBg2 is the one
      // reported.
      id = R.id.mImageViewHistoryBg1;
      MImageView mImageViewHistoryBg1 = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewHistoryBg1 == null) {
        break missingId;
      }

      id = R.id.mImageViewHistoryBg2;
      MImageView mImageViewHistoryBg2 = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewHistoryBg2 == null) {
        break missingId;
      }

      id = R.id.mImageViewHistoryBg3;
      MImageView mImageViewHistoryBg3 = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewHistoryBg3 == null) {
        break missingId;
      }

      id = R.id.mImageViewHistoryPlay1;
      ImageView mImageViewHistoryPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewHistoryPlay1 == null) {
        break missingId;
      }

      id = R.id.mImageViewHistoryPlay2;
      ImageView mImageViewHistoryPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewHistoryPlay2 == null) {
        break missingId;
      }

      id = R.id.mImageViewHistoryPlay3;
      ImageView mImageViewHistoryPlay3 = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewHistoryPlay3 == null) {
        break missingId;
      }

      id = R.id.mImageViewVideo;
      ImageView mImageViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewVideo == null) {
        break missingId;
      }

      id = R.id.mImageViewVideoDel;
      ImageView mImageViewVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewVideoDel == null) {
        break missingId;
      }

      id = R.id.mImageViewVideoPlay;
      ImageView mImageViewVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewVideoPlay == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutHistory;
      LinearLayout mLinearLayoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutHistory == null) {
        break missingId;
      }

      // Declared as CircleProgress, so the view under mProgressBar must be that class for the
      // assignment to succeed.
      id = R.id.mProgressBar;
      CircleProgress mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRlHistoryView1;
      RelativeLayout mRlHistoryView1 = ViewBindings.findChildViewById(rootView, id);
      if (mRlHistoryView1 == null) {
        break missingId;
      }

      id = R.id.mRlHistoryView2;
      RelativeLayout mRlHistoryView2 = ViewBindings.findChildViewById(rootView, id);
      if (mRlHistoryView2 == null) {
        break missingId;
      }

      id = R.id.mRlHistoryView3;
      RelativeLayout mRlHistoryView3 = ViewBindings.findChildViewById(rootView, id);
      if (mRlHistoryView3 == null) {
        break missingId;
      }

      id = R.id.mTextViewCompress;
      TextView mTextViewCompress = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewCompress == null) {
        break missingId;
      }

      id = R.id.mTextViewDate1;
      TextView mTextViewDate1 = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDate1 == null) {
        break missingId;
      }

      id = R.id.mTextViewDate2;
      TextView mTextViewDate2 = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDate2 == null) {
        break missingId;
      }

      id = R.id.mTextViewDate3;
      TextView mTextViewDate3 = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDate3 == null) {
        break missingId;
      }

      id = R.id.mTextViewHint;
      TextView mTextViewHint = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewHint == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor means all 23 children were found with the
      // declared types.
      id = R.id.note_header_view;
      CommonHeaderView noteHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (noteHeaderView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivitySportsUploadBinding((RelativeLayout) rootView, mFrameLayoutProBar,
          mFrameLayoutProVideoBar, mImageViewHint, mImageViewHistoryBg1, mImageViewHistoryBg2,
          mImageViewHistoryBg3, mImageViewHistoryPlay1, mImageViewHistoryPlay2,
          mImageViewHistoryPlay3, mImageViewVideo, mImageViewVideoDel, mImageViewVideoPlay,
          mLinearLayoutHistory, mProgressBar, mRlHistoryView1, mRlHistoryView2, mRlHistoryView3,
          mTextViewCompress, mTextViewDate1, mTextViewDate2, mTextViewDate3, mTextViewHint,
          noteHeaderView);
    }
    // Example: if every view up to mTextViewDate2 exists but mTextViewDate3 does not, id equals
    // R.id.mTextViewDate3 here, and the thrown message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
