/*
 * Binds the views of the audio play-and-record screen layout to typed fields so callers can reach
 * each one without their own lookups. Callers either inflate the layout through one of the inflate
 * methods, which hand the new root to bind, or call bind on a root they already have. bind looks
 * up every required child id in a fixed order and builds the binding only when all 32 are found.
 * Otherwise it throws with the name of the first id it could not find. An instance is immutable
 * once built and only holds references to views that the layout hierarchy owns.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.audio.view.BannerIndicatorView;
import com.tellatec.videobusiness.audio.view.LrcView;
import com.tellatec.videobusiness.audio.view.PlayingStatusView;

/**
 * Every view field is final and set once by the private constructor, so a binding always refers to
 * the same view objects for its whole life.
 */
public final class ActivityAudioPlayRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as the LinearLayout
   * the layout's root must be.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the layout ids in camel case, for example audio_bg_left becomes audioBgLeft.
   * Each field is non-null because bind only builds an instance after every lookup has succeeded.
   */
  @NonNull
  public final ImageView audioBgLeft;

  @NonNull
  public final LinearLayout audioBigImage;

  @NonNull
  public final ConstraintLayout audioBottomMineView;

  @NonNull
  public final ConstraintLayout audioBottomPlayView;

  @NonNull
  public final FrameLayout audioBottomStopView;

  @NonNull
  public final ImageView audioMineCloseBtn;

  @NonNull
  public final ImageView audioMinePlayBtn;

  @NonNull
  public final TextView audioMineProgressTv;

  @NonNull
  public final SeekBar audioMineProgressbar;

  @NonNull
  public final TextView audioMineTotalTv;

  @NonNull
  public final BannerIndicatorView audioPagerIndicator;

  @NonNull
  public final ImageView audioPlayMineBtn;

  @NonNull
  public final ViewPager2 audioPlayPager;

  @NonNull
  public final ImageView audioPlayPlayBtn;

  @NonNull
  public final ImageView audioPlayRecordBtn;

  @NonNull
  public final TextView audioPlayRecordCenterTv;

  @NonNull
  public final CommonHeaderView audioPlayRecordHeaderView;

  @NonNull
  public final ImageView audioStopCenterBtn;

  @NonNull
  public final TextView audioStopCenterTv;

  @NonNull
  public final PlayingStatusView audioStopLeftBtn;

  @NonNull
  public final TextView audioStopRecordTimeTv;

  @NonNull
  public final PlayingStatusView audioStopRightBtn;

  @NonNull
  public final ImageView audioStopRightFinishBtn;

  @NonNull
  public final TextView audioStopRightTv;

  @NonNull
  public final ProgressBar audioUploadingProgressBar;

  @NonNull
  public final TextView audioUploadingProgressTv;

  @NonNull
  public final LinearLayout audioUploadingProgressView;

  @NonNull
  public final TextView audioUploadingRetryBtn;

  @NonNull
  public final TextView audioUploadingTextTv;

  @NonNull
  public final TextView audioUploadingTipTv;

  @NonNull
  public final LinearLayout audioUploadingView;

  /**
   * The id mLrcView is already in camel case, so the field keeps the m prefix instead of following
   * the pattern of the other fields.
   */
  @NonNull
  public final LrcView mLrcView;

  /**
   * Private so that only bind can create an instance, which keeps the rule that no field is ever
   * null.
   */
  private ActivityAudioPlayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioBgLeft, @NonNull LinearLayout audioBigImage,
      @NonNull ConstraintLayout audioBottomMineView, @NonNull ConstraintLayout audioBottomPlayView,
      @NonNull FrameLayout audioBottomStopView, @NonNull ImageView audioMineCloseBtn,
      @NonNull ImageView audioMinePlayBtn, @NonNull TextView audioMineProgressTv,
      @NonNull SeekBar audioMineProgressbar, @NonNull TextView audioMineTotalTv,
      @NonNull BannerIndicatorView audioPagerIndicator, @NonNull ImageView audioPlayMineBtn,
      @NonNull ViewPager2 audioPlayPager, @NonNull ImageView audioPlayPlayBtn,
      @NonNull ImageView audioPlayRecordBtn, @NonNull TextView audioPlayRecordCenterTv,
      @NonNull CommonHeaderView audioPlayRecordHeaderView, @NonNull ImageView audioStopCenterBtn,
      @NonNull TextView audioStopCenterTv, @NonNull PlayingStatusView audioStopLeftBtn,
      @NonNull TextView audioStopRecordTimeTv, @NonNull PlayingStatusView audioStopRightBtn,
      @NonNull ImageView audioStopRightFinishBtn, @NonNull TextView audioStopRightTv,
      @NonNull ProgressBar audioUploadingProgressBar, @NonNull TextView audioUploadingProgressTv,
      @NonNull LinearLayout audioUploadingProgressView, @NonNull TextView audioUploadingRetryBtn,
      @NonNull TextView audioUploadingTextTv, @NonNull TextView audioUploadingTipTv,
      @NonNull LinearLayout audioUploadingView, @NonNull LrcView mLrcView) {
    // Adding a view to this binding takes four matching edits: a field, a constructor parameter,
    // an assignment here and a lookup in bind.
    this.rootView = rootView;
    this.audioBgLeft = audioBgLeft;
    this.audioBigImage = audioBigImage;
    this.audioBottomMineView = audioBottomMineView;
    this.audioBottomPlayView = audioBottomPlayView;
    this.audioBottomStopView = audioBottomStopView;
    this.audioMineCloseBtn = audioMineCloseBtn;
    this.audioMinePlayBtn = audioMinePlayBtn;
    this.audioMineProgressTv = audioMineProgressTv;
    this.audioMineProgressbar = audioMineProgressbar;
    this.audioMineTotalTv = audioMineTotalTv;
    this.audioPagerIndicator = audioPagerIndicator;
    this.audioPlayMineBtn = audioPlayMineBtn;
    this.audioPlayPager = audioPlayPager;
    this.audioPlayPlayBtn = audioPlayPlayBtn;
    this.audioPlayRecordBtn = audioPlayRecordBtn;
    this.audioPlayRecordCenterTv = audioPlayRecordCenterTv;
    this.audioPlayRecordHeaderView = audioPlayRecordHeaderView;
    this.audioStopCenterBtn = audioStopCenterBtn;
    this.audioStopCenterTv = audioStopCenterTv;
    this.audioStopLeftBtn = audioStopLeftBtn;
    this.audioStopRecordTimeTv = audioStopRecordTimeTv;
    this.audioStopRightBtn = audioStopRightBtn;
    this.audioStopRightFinishBtn = audioStopRightFinishBtn;
    this.audioStopRightTv = audioStopRightTv;
    this.audioUploadingProgressBar = audioUploadingProgressBar;
    this.audioUploadingProgressTv = audioUploadingProgressTv;
    this.audioUploadingProgressView = audioUploadingProgressView;
    this.audioUploadingRetryBtn = audioUploadingRetryBtn;
    this.audioUploadingTextTv = audioUploadingTextTv;
    this.audioUploadingTipTv = audioUploadingTipTv;
    this.audioUploadingView = audioUploadingView;
    this.mLrcView = mLrcView;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static ActivityAudioPlayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced to add the
   * root when attaching is requested.
   */
  @NonNull
  public static ActivityAudioPlayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets LayoutInflater build the root's layout params from it.
    // attachToRoot stays false because with true the call would return parent itself, and bind
    // would then search and cast the wrong view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_audio_play_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, but the view must be a LinearLayout that contains every
   * listed id among its descendants, or the call fails.
   */
  @NonNull
  public static ActivityAudioPlayRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // A break from any failed lookup skips the return at the end of this block. Leaving the block
    // therefore always means a view was missing.
    missingId: {
      id = R.id.audio_bg_left;
      // The lookup searches the children of rootView. The generic return is cast to the declared
      // local type, so a view of another class under this id fails with ClassCastException rather
      // than null.
      ImageView audioBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (audioBgLeft == null) {
        break missingId;
      }

      id = R.id.audio_big_image;
      LinearLayout audioBigImage = ViewBindings.findChildViewById(rootView, id);
      if (audioBigImage == null) {
        break missingId;
      }

      id = R.id.audio_bottom_mine_view;
      ConstraintLayout audioBottomMineView = ViewBindings.findChildViewById(rootView, id);
      if (audioBottomMineView == null) {
        break missingId;
      }

      id = R.id.audio_bottom_play_view;
      ConstraintLayout audioBottomPlayView = ViewBindings.findChildViewById(rootView, id);
      if (audioBottomPlayView == null) {
        break missingId;
      }

      id = R.id.audio_bottom_stop_view;
      FrameLayout audioBottomStopView = ViewBindings.findChildViewById(rootView, id);
      if (audioBottomStopView == null) {
        break missingId;
      }

      id = R.id.audio_mine_close_btn;
      ImageView audioMineCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioMineCloseBtn == null) {
        break missingId;
      }

      id = R.id.audio_mine_play_btn;
      ImageView audioMinePlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioMinePlayBtn == null) {
        break missingId;
      }

      id = R.id.audio_mine_progress_tv;
      TextView audioMineProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (audioMineProgressTv == null) {
        break missingId;
      }

      id = R.id.audio_mine_progressbar;
      SeekBar audioMineProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (audioMineProgressbar == null) {
        break missingId;
      }

      id = R.id.audio_mine_total_tv;
      TextView audioMineTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (audioMineTotalTv == null) {
        break missingId;
      }

      id = R.id.audio_pager_indicator;
      BannerIndicatorView audioPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audioPagerIndicator == null) {
        break missingId;
      }

      id = R.id.audio_play_mine_btn;
      ImageView audioPlayMineBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayMineBtn == null) {
        break missingId;
      }

      id = R.id.audio_play_pager;
      ViewPager2 audioPlayPager = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayPager == null) {
        break missingId;
      }

      id = R.id.audio_play_play_btn;
      ImageView audioPlayPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayPlayBtn == null) {
        break missingId;
      }

      id = R.id.audio_play_record_btn;
      ImageView audioPlayRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayRecordBtn == null) {
        break missingId;
      }

      id = R.id.audio_play_record_center_tv;
      TextView audioPlayRecordCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayRecordCenterTv == null) {
        break missingId;
      }

      id = R.id.audio_play_record_header_view;
      CommonHeaderView audioPlayRecordHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayRecordHeaderView == null) {
        break missingId;
      }

      id = R.id.audio_stop_center_btn;
      ImageView audioStopCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioStopCenterBtn == null) {
        break missingId;
      }

      id = R.id.audio_stop_center_tv;
      TextView audioStopCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (audioStopCenterTv == null) {
        break missingId;
      }

      id = R.id.audio_stop_left_btn;
      PlayingStatusView audioStopLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioStopLeftBtn == null) {
        break missingId;
      }

      id = R.id.audio_stop_record_time_tv;
      TextView audioStopRecordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (audioStopRecordTimeTv == null) {
        break missingId;
      }

      id = R.id.audio_stop_right_btn;
      PlayingStatusView audioStopRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioStopRightBtn == null) {
        break missingId;
      }

      id = R.id.audio_stop_right_finish_btn;
      ImageView audioStopRightFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioStopRightFinishBtn == null) {
        break missingId;
      }

      id = R.id.audio_stop_right_tv;
      TextView audioStopRightTv = ViewBindings.findChildViewById(rootView, id);
      if (audioStopRightTv == null) {
        break missingId;
      }

      id = R.id.audio_uploading_progress_bar;
      ProgressBar audioUploadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioUploadingProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_uploading_progress_tv;
      TextView audioUploadingProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (audioUploadingProgressTv == null) {
        break missingId;
      }

      id = R.id.audio_uploading_progress_view;
      LinearLayout audioUploadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (audioUploadingProgressView == null) {
        break missingId;
      }

      id = R.id.audio_uploading_retry_btn;
      TextView audioUploadingRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioUploadingRetryBtn == null) {
        break missingId;
      }

      id = R.id.audio_uploading_text_tv;
      TextView audioUploadingTextTv = ViewBindings.findChildViewById(rootView, id);
      if (audioUploadingTextTv == null) {
        break missingId;
      }

      id = R.id.audio_uploading_tip_tv;
      TextView audioUploadingTipTv = ViewBindings.findChildViewById(rootView, id);
      if (audioUploadingTipTv == null) {
        break missingId;
      }

      id = R.id.audio_uploading_view;
      LinearLayout audioUploadingView = ViewBindings.findChildViewById(rootView, id);
      if (audioUploadingView == null) {
        break missingId;
      }

      // Ids are checked in alphabetical order, so the error names the first missing one in that
      // order. For example, if both audio_stop_center_tv and mLrcView are absent, the message
      // names audio_stop_center_tv.
      id = R.id.mLrcView;
      LrcView mLrcView = ViewBindings.findChildViewById(rootView, id);
      if (mLrcView == null) {
        break missingId;
      }

      // Every local is known to be non-null here. The cast requires the root itself to be a
      // LinearLayout.
      return new ActivityAudioPlayRecordBinding((LinearLayout) rootView, audioBgLeft, audioBigImage,
          audioBottomMineView, audioBottomPlayView, audioBottomStopView, audioMineCloseBtn,
          audioMinePlayBtn, audioMineProgressTv, audioMineProgressbar, audioMineTotalTv,
          audioPagerIndicator, audioPlayMineBtn, audioPlayPager, audioPlayPlayBtn,
          audioPlayRecordBtn, audioPlayRecordCenterTv, audioPlayRecordHeaderView,
          audioStopCenterBtn, audioStopCenterTv, audioStopLeftBtn, audioStopRecordTimeTv,
          audioStopRightBtn, audioStopRightFinishBtn, audioStopRightTv, audioUploadingProgressBar,
          audioUploadingProgressTv, audioUploadingProgressView, audioUploadingRetryBtn,
          audioUploadingTextTv, audioUploadingTipTv, audioUploadingView, mLrcView);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, so the
    // message identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller of bind either gets a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
