/*
 * Binds a progress row layout to its two text views and its progress bar. inflate builds
 * layout_view_video_progress, and bind fetches progress_cur_tv, progress_dur_tv and
 * progress_progressbar in that order, throwing with the name of the first missing ID. The returned
 * binding's fields are final and point into that one tree.
 */
package com.sydetra.component.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.component.player.R;

/**
 * 播放器 - Progress 布局 binding
 */
public final class LayoutViewVideoProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView progressCurTv;

  @NonNull
  public final TextView progressDurTv;

  @NonNull
  public final ProgressBar progressProgressbar;

  /**
   * Only bind calls this, after all three lookups return non-null views.
   */
  private LayoutViewVideoProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView progressCurTv, @NonNull TextView progressDurTv,
      @NonNull ProgressBar progressProgressbar) {
    this.rootView = rootView;
    this.progressCurTv = progressCurTv;
    this.progressDurTv = progressDurTv;
    this.progressProgressbar = progressProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root itself; attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.layout_view_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewVideoProgressBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name the ID that failed.
    int id;
    missingId: {
      id = R.id.progress_cur_tv;
      TextView progressCurTv = ViewBindings.findChildViewById(rootView, id);
      if (progressCurTv == null) {
        break missingId;
      }

      id = R.id.progress_dur_tv;
      TextView progressDurTv = ViewBindings.findChildViewById(rootView, id);
      if (progressDurTv == null) {
        break missingId;
      }

      id = R.id.progress_progressbar;
      ProgressBar progressProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressProgressbar == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutViewVideoProgressBinding((LinearLayout) rootView, progressCurTv,
          progressDurTv, progressProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when only progress_dur_tv is absent, its resource name is reported, since
    // progress_cur_tv passed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
