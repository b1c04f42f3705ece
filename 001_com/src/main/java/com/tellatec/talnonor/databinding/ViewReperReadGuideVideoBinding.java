/*
 * Inflates view_reper_read_guide_video, whose root must be a FrameLayout. It wraps the content
 * container, back image and guide player found inside it. Both inflate overloads defer to bind.
 * bind looks the views up in order and reports the first missing id through a NullPointerException
 * that carries its resource name.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.telteRex.view.TelteRexGuidePlayerView;

/**
 * Binds the three views of view_reper_read_guide_video, including the TelteRexGuidePlayerView
 * video_view. All three are required.
 */
public final class ViewReperReadGuideVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mGuideContentContainer;

  @NonNull
  public final ImageView mGuideIvBack;

  @NonNull
  public final TelteRexGuidePlayerView videoView;

  private ViewReperReadGuideVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mGuideContentContainer, @NonNull ImageView mGuideIvBack,
      @NonNull TelteRexGuidePlayerView videoView) {
    this.rootView = rootView;
    this.mGuideContentContainer = mGuideContentContainer;
    this.mGuideIvBack = mGuideIvBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReperReadGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the FrameLayout root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReperReadGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params matching parent.
    // The manual addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_reper_read_guide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReperReadGuideVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // id tracks the view being searched. If mGuideIvBack is missing, the break leaves id on it,
    // and video_view is never looked up.
    missingId: {
      id = R.id.mGuideContentContainer;
      ConstraintLayout mGuideContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mGuideContentContainer == null) {
        break missingId;
      }

      id = R.id.mGuideIvBack;
      ImageView mGuideIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mGuideIvBack == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The found view is cast to TelteRexGuidePlayerView on assignment, so a different view type
      // under video_view raises ClassCastException.
      TelteRexGuidePlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type throws ClassCastException only
      // when all three children were found.
      return new ViewReperReadGuideVideoBinding((FrameLayout) rootView, mGuideContentContainer,
          mGuideIvBack, videoView);
    }
    // The numeric id is turned into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
