/*
 * Wraps the activity_demo_video_player layout: two buttons, a seek bar with a text view, another
 * text view, a YDanmuViewLayout, a CommonVideoPlayerUi and a nested binding for an included
 * section, all under a frame layout root. inflate only builds the view tree and then calls bind.
 * bind looks up each required id in a fixed order, hands the included section to
 * ActivityDemoVideoPlayerTextBinding.bind and passes every result to the private constructor. Any
 * absent view stops binding with a NullPointerException naming that id.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.ydanmu.YDanmuViewLayout;
import com.alvobex.videoliveui.CommonVideoPlayerUi;

public final class ActivityDemoVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final YDanmuViewLayout danmuContainerView;

  /**
   * A complete nested binding rather than a single view; its getRoot() is the view found under
   * include_text, and its own fields reach that section's children.
   */
  @NonNull
  public final ActivityDemoVideoPlayerTextBinding includeText;

  @NonNull
  public final TextView nextMsg;

  @NonNull
  public final Button nextVideo;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final CommonVideoPlayerUi videoUi;

  private ActivityDemoVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull YDanmuViewLayout danmuContainerView,
      @NonNull ActivityDemoVideoPlayerTextBinding includeText, @NonNull TextView nextMsg,
      @NonNull Button nextVideo, @NonNull SeekBar progress, @NonNull TextView progressTv,
      @NonNull CommonVideoPlayerUi videoUi) {
    this.rootView = rootView;
    this.button = button;
    this.danmuContainerView = danmuContainerView;
    this.includeText = includeText;
    this.nextMsg = nextMsg;
    this.nextVideo = nextVideo;
    this.progress = progress;
    this.progressTv = progressTv;
    this.videoUi = videoUi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving placement entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_demo_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and id always holds the one being searched for, so the
    // exception reports the first missing view in this order.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.danmuContainerView;
      YDanmuViewLayout danmuContainerView = ViewBindings.findChildViewById(rootView, id);
      if (danmuContainerView == null) {
        break missingId;
      }

      id = R.id.include_text;
      // Fetched as a plain View because it is not stored itself; it becomes the root of the nested
      // binding built just below.
      View includeText = ViewBindings.findChildViewById(rootView, id);
      if (includeText == null) {
        break missingId;
      }
      // The nested bind casts this view to FrameLayout and checks its own ids, throwing its own
      // NullPointerException on the first inner id it lacks; this happens before nextMsg and the
      // later views are checked, so an inner gap is reported first.
      ActivityDemoVideoPlayerTextBinding binding_includeText = ActivityDemoVideoPlayerTextBinding.bind(includeText);

      id = R.id.nextMsg;
      TextView nextMsg = ViewBindings.findChildViewById(rootView, id);
      if (nextMsg == null) {
        break missingId;
      }

      id = R.id.nextVideo;
      Button nextVideo = ViewBindings.findChildViewById(rootView, id);
      if (nextVideo == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.videoUi;
      CommonVideoPlayerUi videoUi = ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes last, so a root of another type fails only after every
      // child has been found.
      return new ActivityDemoVideoPlayerBinding((FrameLayout) rootView, button, danmuContainerView,
          binding_includeText, nextMsg, nextVideo, progress, progressTv, videoUi);
    }
    // Reached only through a break, when id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
