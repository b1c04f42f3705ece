/*
 * Gives typed access to the activity_mingxi_layout tree: twenty-five named children, ranging from
 * video players and animation views to a fragment container, a seek bar and text labels. inflate
 * builds the tree, and bind looks up each child in a fixed alphabetical order. bind then either
 * constructs the binding or throws for the first absent id. Instances hold view references only;
 * any playback, animation or progress state lives in the views themselves.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.mingxi.ui.view.MingXiLoadingView;
import com.tellatec.talnonor.mingxi.ui.view.MxStarRewardView;
import com.tellatec.talnonor.mingxi.ui.view.MxTaskFinishedView;
import com.tellatec.talnonor.mingxi.ui.view.MxVideoPlayerView;
import com.tellatec.talnonor.mingxi.ui.view.MxVoiceRecorderView;
import com.tellatec.talnonor.mingxi.ui.view.VideoPlayerView;

public final class ActivityMingxiLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnMxFeedback;

  @NonNull
  public final MxTaskFinishedView clMxCoursewareFinished;

  /**
   * clMxMyself and clMxPartner share the MxVideoPlayerView type, so only their ids tell them
   * apart. Swapping the two lookups or constructor arguments would still compile and quietly cross
   * the views.
   */
  @NonNull
  public final MxVideoPlayerView clMxMyself;

  @NonNull
  public final MxVideoPlayerView clMxPartner;

  /**
   * A plain ConstraintLayout; vMxTeacherVideo is held separately and has the VideoPlayerView type,
   * not MxVideoPlayerView like the other two players.
   */
  @NonNull
  public final ConstraintLayout clMxTeacher;

  @NonNull
  public final ConstraintLayout clMxVideos;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ConstraintLayout debugView;

  @NonNull
  public final FragmentContainerView fcvMxCourseware;

  @NonNull
  public final FrameLayout flMxCoursewareContainer;

  @NonNull
  public final ImageView ivMxBackBtn;

  /**
   * ivMxStarRewardAnim is a plain ImageView, while lavMxRewardAnim and vMxMagic are
   * LottieAnimationView. Only those two accept Lottie animation calls.
   */
  @NonNull
  public final ImageView ivMxStarRewardAnim;

  @NonNull
  public final ImageView ivMxTeacherFinishedState;

  @NonNull
  public final ImageView ivMxTitleIcon;

  @NonNull
  public final LottieAnimationView lavMxRewardAnim;

  @NonNull
  public final ConstraintLayout llMxTitle;

  /**
   * The page_loading id also appears in other layouts. Here the view under it is read as a
   * MingXiLoadingView, so the field type comes from this layout, not from the id.
   */
  @NonNull
  public final MingXiLoadingView pageLoading;

  /**
   * Typed as SeekBar rather than a plain ProgressBar, so it can take user drags as well as show a
   * position.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView tvMxFeedbackLabel;

  @NonNull
  public final TextView tvMxTeacherName;

  @NonNull
  public final TextView tvMxTitleName;

  @NonNull
  public final LottieAnimationView vMxMagic;

  @NonNull
  public final MxVoiceRecorderView vMxSpeakingCountdown;

  @NonNull
  public final MxStarRewardView vMxStarReward;

  @NonNull
  public final VideoPlayerView vMxTeacherVideo;

  /**
   * Receives every view in the same alphabetical order as the fields. Long runs of identical types
   * mean a misplaced argument still compiles, so the order must match the call in bind.
   */
  private ActivityMingxiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnMxFeedback, @NonNull MxTaskFinishedView clMxCoursewareFinished,
      @NonNull MxVideoPlayerView clMxMyself, @NonNull MxVideoPlayerView clMxPartner,
      @NonNull ConstraintLayout clMxTeacher, @NonNull ConstraintLayout clMxVideos,
      @NonNull TextView currentTime, @NonNull ConstraintLayout debugView,
      @NonNull FragmentContainerView fcvMxCourseware, @NonNull FrameLayout flMxCoursewareContainer,
      @NonNull ImageView ivMxBackBtn, @NonNull ImageView ivMxStarRewardAnim,
      @NonNull ImageView ivMxTeacherFinishedState, @NonNull ImageView ivMxTitleIcon,
      @NonNull LottieAnimationView lavMxRewardAnim, @NonNull ConstraintLayout llMxTitle,
      @NonNull MingXiLoadingView pageLoading, @NonNull SeekBar progressBar,
      @NonNull TextView tvMxFeedbackLabel, @NonNull TextView tvMxTeacherName,
      @NonNull TextView tvMxTitleName, @NonNull LottieAnimationView vMxMagic,
      @NonNull MxVoiceRecorderView vMxSpeakingCountdown, @NonNull MxStarRewardView vMxStarReward,
      @NonNull VideoPlayerView vMxTeacherVideo) {
    // Assignments only: no listener, visibility or content is set on any view here.
    this.rootView = rootView;
    this.btnMxFeedback = btnMxFeedback;
    this.clMxCoursewareFinished = clMxCoursewareFinished;
    this.clMxMyself = clMxMyself;
    this.clMxPartner = clMxPartner;
    this.clMxTeacher = clMxTeacher;
    this.clMxVideos = clMxVideos;
    this.currentTime = currentTime;
    this.debugView = debugView;
    this.fcvMxCourseware = fcvMxCourseware;
    this.flMxCoursewareContainer = flMxCoursewareContainer;
    this.ivMxBackBtn = ivMxBackBtn;
    this.ivMxStarRewardAnim = ivMxStarRewardAnim;
    this.ivMxTeacherFinishedState = ivMxTeacherFinishedState;
    this.ivMxTitleIcon = ivMxTitleIcon;
    this.lavMxRewardAnim = lavMxRewardAnim;
    this.llMxTitle = llMxTitle;
    this.pageLoading = pageLoading;
    this.progressBar = progressBar;
    this.tvMxFeedbackLabel = tvMxFeedbackLabel;
    this.tvMxTeacherName = tvMxTeacherName;
    this.tvMxTitleName = tvMxTitleName;
    this.vMxMagic = vMxMagic;
    this.vMxSpeakingCountdown = vMxSpeakingCountdown;
    this.vMxStarReward = vMxStarReward;
    this.vMxTeacherVideo = vMxTeacherVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; that root is what gets shown or added to a
    // parent, not any child field.
    return rootView;
  }

  @NonNull
  public static ActivityMingxiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout params; whoever attaches it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMingxiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. With
    // attachToParent false the call returns the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_mingxi_layout, parent, false);
    if (attachToParent) {
      // Reached only when attaching was requested; parent must then be non-null.
      parent.addView(root);
    }
    // All child lookups run now, so a layout edit that drops one of these ids fails at inflate
    // time rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityMingxiLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // A failed check breaks out of this labelled block to the throw below and skips the remaining
    // lookups. On success the return inside the block means the throw is never reached.
    missingId: {
      id = R.id.btn_mx_feedback;
      FrameLayout btnMxFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnMxFeedback == null) {
        break missingId;
      }

      id = R.id.cl_mx_courseware_finished;
      MxTaskFinishedView clMxCoursewareFinished = ViewBindings.findChildViewById(rootView, id);
      if (clMxCoursewareFinished == null) {
        break missingId;
      }

      id = R.id.cl_mx_myself;
      MxVideoPlayerView clMxMyself = ViewBindings.findChildViewById(rootView, id);
      if (clMxMyself == null) {
        break missingId;
      }

      id = R.id.cl_mx_partner;
      MxVideoPlayerView clMxPartner = ViewBindings.findChildViewById(rootView, id);
      if (clMxPartner == null) {
        break missingId;
      }

      id = R.id.cl_mx_teacher;
      ConstraintLayout clMxTeacher = ViewBindings.findChildViewById(rootView, id);
      if (clMxTeacher == null) {
        break missingId;
      }

      id = R.id.cl_mx_videos;
      ConstraintLayout clMxVideos = ViewBindings.findChildViewById(rootView, id);
      if (clMxVideos == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.debugView;
      ConstraintLayout debugView = ViewBindings.findChildViewById(rootView, id);
      if (debugView == null) {
        break missingId;
      }

      id = R.id.fcv_mx_courseware;
      FragmentContainerView fcvMxCourseware = ViewBindings.findChildViewById(rootView, id);
      if (fcvMxCourseware == null) {
        break missingId;
      }

      id = R.id.fl_mx_courseware_container;
      FrameLayout flMxCoursewareContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMxCoursewareContainer == null) {
        break missingId;
      }

      id = R.id.iv_mx_backBtn;
      ImageView ivMxBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivMxBackBtn == null) {
        break missingId;
      }

      id = R.id.iv_mx_star_reward_anim;
      ImageView ivMxStarRewardAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivMxStarRewardAnim == null) {
        break missingId;
      }

      id = R.id.iv_mx_teacher_finished_state;
      ImageView ivMxTeacherFinishedState = ViewBindings.findChildViewById(rootView, id);
      if (ivMxTeacherFinishedState == null) {
        break missingId;
      }

      id = R.id.iv_mx_title_icon;
      ImageView ivMxTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMxTitleIcon == null) {
        break missingId;
      }

      id = R.id.lav_mx_reward_anim;
      LottieAnimationView lavMxRewardAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavMxRewardAnim == null) {
        break missingId;
      }

      id = R.id.ll_mx_title;
      ConstraintLayout llMxTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMxTitle == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to MingXiLoadingView happens at this assignment.
      // A view of another type under this id throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.page_loading;
      MingXiLoadingView pageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pageLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_mx_feedback_label;
      TextView tvMxFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMxFeedbackLabel == null) {
        break missingId;
      }

      id = R.id.tv_mx_teacher_name;
      TextView tvMxTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvMxTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_mx_title_name;
      TextView tvMxTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMxTitleName == null) {
        break missingId;
      }

      id = R.id.v_mx_magic;
      LottieAnimationView vMxMagic = ViewBindings.findChildViewById(rootView, id);
      if (vMxMagic == null) {
        break missingId;
      }

      id = R.id.v_mx_speaking_countdown;
      MxVoiceRecorderView vMxSpeakingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (vMxSpeakingCountdown == null) {
        break missingId;
      }

      id = R.id.v_mx_star_reward;
      MxStarRewardView vMxStarReward = ViewBindings.findChildViewById(rootView, id);
      if (vMxStarReward == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all twenty-five children were found.
      id = R.id.v_mx_teacher_video;
      VideoPlayerView vMxTeacherVideo = ViewBindings.findChildViewById(rootView, id);
      if (vMxTeacherVideo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here, after every child lookup has already passed.
      return new ActivityMingxiLayoutBinding((ConstraintLayout) rootView, btnMxFeedback,
          clMxCoursewareFinished, clMxMyself, clMxPartner, clMxTeacher, clMxVideos, currentTime,
          debugView, fcvMxCourseware, flMxCoursewareContainer, ivMxBackBtn, ivMxStarRewardAnim,
          ivMxTeacherFinishedState, ivMxTitleIcon, lavMxRewardAnim, llMxTitle, pageLoading,
          progressBar, tvMxFeedbackLabel, tvMxTeacherName, tvMxTitleName, vMxMagic,
          vMxSpeakingCountdown, vMxStarReward, vMxTeacherVideo);
    }
    // The lookup order decides which id is named. If both progress_bar and v_mx_magic were absent,
    // id still holds R.id.progress_bar when the break fires, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers must catch that type; bind does not retry or skip
    // the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
