/*
 * Maps the activity_multiple_demo_video_player layout to typed references. inflate builds the view
 * tree and passes it to bind, which looks up five required children by id and stores them, with
 * the root, in one object of final fields. The include_text child is wrapped in its own binding,
 * so its views are reached through includeText. A tree inflated elsewhere can go straight to bind
 * if its root is a FrameLayout holding every id.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.alvobex.videoliveui.CommonVideoPlayerUi;

public final class ActivityMultipleDemoVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding object rather than a plain view, built from the child whose id is
   * include_text.
   */
  @NonNull
  public final ActivityDemoVideoPlayerTextBinding includeText;

  @NonNull
  public final TextView nextMsg;

  @NonNull
  public final Button nextVideo;

  @NonNull
  public final CommonVideoPlayerUi videoUi;

  @NonNull
  public final TXCloudVideoView videoView;

  private ActivityMultipleDemoVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityDemoVideoPlayerTextBinding includeText, @NonNull TextView nextMsg,
      @NonNull Button nextVideo, @NonNull CommonVideoPlayerUi videoUi,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.includeText = includeText;
    this.nextMsg = nextMsg;
    this.nextVideo = nextVideo;
    this.videoUi = videoUi;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleDemoVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleDemoVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; with true, inflate would return
    // parent instead, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.activity_multiple_demo_video_player, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleDemoVideoPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in a fixed order, and only the first missing one is reported even when
    // several are absent.
    missingId: {
      id = R.id.include_text;
      View includeText = ViewBindings.findChildViewById(rootView, id);
      if (includeText == null) {
        break missingId;
      }
      // The included view is handed to its own binding here, before nextMsg and the rest are
      // looked up.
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

      id = R.id.videoUi;
      CommonVideoPlayerUi videoUi = ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException even after all five ids were found.
      return new ActivityMultipleDemoVideoPlayerBinding((FrameLayout) rootView, binding_includeText,
          nextMsg, nextVideo, videoUi, videoView);
    }
    // getResourceName gives the full package:type/entry name, e.g.
    // com.tellatec.videobusiness:id/nextMsg when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
