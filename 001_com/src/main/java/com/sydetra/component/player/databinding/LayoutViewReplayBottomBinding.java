/*
 * Inflates or binds layout_view_replay_bottom, a RelativeLayout holding thirteen named children:
 * text views, image views, plain views, nested layouts and a ReplayVideoPlayerProgressView. Each
 * child is exposed as a public final field so callers reach them without lookups of their own.
 * Both inflate overloads end in bind, which finds the thirteen children by id one after another
 * and builds the binding only when every one is present. On the first absent child it leaves the
 * block and throws a NullPointerException naming that child's resource.
 */
package com.sydetra.component.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.component.player.R;
import com.sydetra.component.player.ui.control.view.ReplayVideoPlayerProgressView;

public final class LayoutViewReplayBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomReplayEndTv;

  /**
   * This child is typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View bottomReplayLeftView;

  @NonNull
  public final TextView bottomReplayListTv;

  @NonNull
  public final ImageView bottomReplayPlayIv;

  /**
   * This is the only child whose type comes from this component's own package rather than the
   * platform, so the layout must declare this id on a ReplayVideoPlayerProgressView or a subclass
   * of it.
   */
  @NonNull
  public final ReplayVideoPlayerProgressView bottomReplayProgress;

  @NonNull
  public final View bottomReplayRightView;

  @NonNull
  public final TextView bottomReplaySpeedTv;

  @NonNull
  public final TextView bottomReplayStartTv;

  @NonNull
  public final ImageView bottomReplayWholeScreen;

  /**
   * interactiveBottomViewLayout and replayBottomControlView are both RelativeLayouts, found by
   * separate ids under the same root.
   */
  @NonNull
  public final RelativeLayout interactiveBottomViewLayout;

  @NonNull
  public final LinearLayout interactiveVideoNavLayout;

  @NonNull
  public final RelativeLayout replayBottomControlView;

  /**
   * rightView is a LinearLayout distinct from bottomReplayRightView, which is a plain View; the
   * two are looked up by different ids.
   */
  @NonNull
  public final LinearLayout rightView;

  /**
   * The constructor only stores its arguments; bind is its only caller and passes each child in
   * the order the fields are declared.
   */
  private LayoutViewReplayBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomReplayEndTv, @NonNull View bottomReplayLeftView,
      @NonNull TextView bottomReplayListTv, @NonNull ImageView bottomReplayPlayIv,
      @NonNull ReplayVideoPlayerProgressView bottomReplayProgress,
      @NonNull View bottomReplayRightView, @NonNull TextView bottomReplaySpeedTv,
      @NonNull TextView bottomReplayStartTv, @NonNull ImageView bottomReplayWholeScreen,
      @NonNull RelativeLayout interactiveBottomViewLayout,
      @NonNull LinearLayout interactiveVideoNavLayout,
      @NonNull RelativeLayout replayBottomControlView, @NonNull LinearLayout rightView) {
    this.rootView = rootView;
    this.bottomReplayEndTv = bottomReplayEndTv;
    this.bottomReplayLeftView = bottomReplayLeftView;
    this.bottomReplayListTv = bottomReplayListTv;
    this.bottomReplayPlayIv = bottomReplayPlayIv;
    this.bottomReplayProgress = bottomReplayProgress;
    this.bottomReplayRightView = bottomReplayRightView;
    this.bottomReplaySpeedTv = bottomReplaySpeedTv;
    this.bottomReplayStartTv = bottomReplayStartTv;
    this.bottomReplayWholeScreen = bottomReplayWholeScreen;
    this.interactiveBottomViewLayout = interactiveBottomViewLayout;
    this.interactiveVideoNavLayout = interactiveVideoNavLayout;
    this.replayBottomControlView = replayBottomControlView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewReplayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewReplayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the RelativeLayout root; attaching waits
    // for addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_replay_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewReplayBottomBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of that child when leaving the block.
    int id;
    // The thirteen lookups run in field order, so with bottom_replay_speed_tv and rightView both
    // absent the break happens at bottom_replay_speed_tv and only that name is reported.
    missingId: {
      id = R.id.bottom_replay_end_tv;
      TextView bottomReplayEndTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplayEndTv == null) {
        break missingId;
      }

      id = R.id.bottom_replay_left_view;
      View bottomReplayLeftView = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplayLeftView == null) {
        break missingId;
      }

      id = R.id.bottom_replay_list_tv;
      TextView bottomReplayListTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplayListTv == null) {
        break missingId;
      }

      id = R.id.bottom_replay_play_iv;
      ImageView bottomReplayPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplayPlayIv == null) {
        break missingId;
      }

      id = R.id.bottom_replay_progress;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id fails with ClassCastException instead of the missing-view error.
      ReplayVideoPlayerProgressView bottomReplayProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplayProgress == null) {
        break missingId;
      }

      id = R.id.bottom_replay_right_view;
      View bottomReplayRightView = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplayRightView == null) {
        break missingId;
      }

      id = R.id.bottom_replay_speed_tv;
      TextView bottomReplaySpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplaySpeedTv == null) {
        break missingId;
      }

      id = R.id.bottom_replay_start_tv;
      TextView bottomReplayStartTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplayStartTv == null) {
        break missingId;
      }

      id = R.id.bottom_replay_whole_screen;
      ImageView bottomReplayWholeScreen = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplayWholeScreen == null) {
        break missingId;
      }

      id = R.id.interactive_bottom_view_layout;
      RelativeLayout interactiveBottomViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (interactiveBottomViewLayout == null) {
        break missingId;
      }

      id = R.id.interactive_video_nav_layout;
      LinearLayout interactiveVideoNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (interactiveVideoNavLayout == null) {
        break missingId;
      }

      id = R.id.replay_bottom_control_view;
      RelativeLayout replayBottomControlView = ViewBindings.findChildViewById(rootView, id);
      if (replayBottomControlView == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Every child is non-null at this point, and the root is cast to RelativeLayout only now, so
      // a root of another class fails here with ClassCastException.
      return new LayoutViewReplayBottomBinding((RelativeLayout) rootView, bottomReplayEndTv,
          bottomReplayLeftView, bottomReplayListTv, bottomReplayPlayIv, bottomReplayProgress,
          bottomReplayRightView, bottomReplaySpeedTv, bottomReplayStartTv, bottomReplayWholeScreen,
          interactiveBottomViewLayout, interactiveVideoNavLayout, replayBottomControlView,
          rightView);
    }
    // getResourceName turns the last assigned id into its full resource name; when the first
    // lookup fails, that is the name of bottom_replay_end_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
