/*
 * Wraps the views of the activity_talk_show layout in one object with a final field for each
 * required child, so callers reach them without doing their own lookups. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up each child in a fixed order and
 * either constructs the object or throws on the first ID it cannot find. The root must be a
 * ConstraintLayout, because bind casts it to that type before storing it. Every field is assigned
 * once in the private constructor and never changes afterwards.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.mimemex.view.GuideMimeMexView;
import com.tellatec.talnonor.mimemex.view.NetworkStatusView;
import com.tellatec.talnonor.mimemex.view.SubtitleView;
import com.tellatec.talnonor.mimemex.view.TalkCountDownView;

/**
 * Instances come only from bind, directly or through inflate, so every public field is non-null
 * once an object exists.
 */
public final class ActivityMimeMexBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, now
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final GuideMimeMexView mGuideMimeMexView;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final LinearLayout mLlTypeView;

  @NonNull
  public final TextView mViewType1;

  @NonNull
  public final TextView mViewType2;

  @NonNull
  public final NetworkStatusView netWorkStatus;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final TalkCountDownView talkCountDownView;

  @NonNull
  public final ConstraintLayout videoContentContainer;

  private ActivityMimeMexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingView, @NonNull GuideMimeMexView mGuideMimeMexView,
      @NonNull ImageView mIvBack, @NonNull LinearLayout mLlTypeView,
      @NonNull TextView mViewType1, @NonNull TextView mViewType2,
      @NonNull NetworkStatusView netWorkStatus, @NonNull FrameLayout playerContainer,
      @NonNull SubtitleView subtitleView, @NonNull TalkCountDownView talkCountDownView,
      @NonNull ConstraintLayout videoContentContainer) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mGuideMimeMexView = mGuideMimeMexView;
    this.mIvBack = mIvBack;
    this.mLlTypeView = mLlTypeView;
    this.mViewType1 = mViewType1;
    this.mViewType2 = mViewType2;
    this.netWorkStatus = netWorkStatus;
    this.playerContainer = playerContainer;
    this.subtitleView = subtitleView;
    this.talkCountDownView = talkCountDownView;
    this.videoContentContainer = videoContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a parent and stays detached.
   */
  @NonNull
  public static ActivityMimeMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and any attachment is done afterwards with addView.
   * A caller that passes attachToParent true must also pass a non-null parent, or parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityMimeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_talk_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose subtree holds all eleven IDs looked up below,
   * each found with ViewBindings.findChildViewById on rootView.
   */
  @NonNull
  public static ActivityMimeMexBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names exactly the view
    // that was not found.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw below. Checks run top to bottom, so only the first missing ID is
    // reported, even when several are absent.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mGuideMimeMexView;
      GuideMimeMexView mGuideMimeMexView = ViewBindings.findChildViewById(rootView, id);
      if (mGuideMimeMexView == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mLlTypeView;
      LinearLayout mLlTypeView = ViewBindings.findChildViewById(rootView, id);
      if (mLlTypeView == null) {
        break missingId;
      }

      id = R.id.mViewType1;
      TextView mViewType1 = ViewBindings.findChildViewById(rootView, id);
      if (mViewType1 == null) {
        break missingId;
      }

      id = R.id.mViewType2;
      TextView mViewType2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewType2 == null) {
        break missingId;
      }

      id = R.id.netWorkStatus;
      NetworkStatusView netWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (netWorkStatus == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.talkCountDownView;
      TalkCountDownView talkCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (talkCountDownView == null) {
        break missingId;
      }

      id = R.id.videoContentContainer;
      ConstraintLayout videoContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContentContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is some other layout type.
      return new ActivityMimeMexBinding((ConstraintLayout) rootView, loadingView,
          mGuideMimeMexView, mIvBack, mLlTypeView, mViewType1, mViewType2, netWorkStatus,
          playerContainer, subtitleView, talkCountDownView, videoContentContainer);
    }
    // getResourceName returns the full package:type/entry form, so a missing mViewType1 yields a
    // message ending in id/mViewType1. Reusing the label's name for this String is legal because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
