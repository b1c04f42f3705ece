/*
 * Holds typed references to the views of the activity_demo_3_player layout, including the bindings
 * of its two included layouts. Either inflate method creates the view tree and passes its root to
 * bind. bind looks up each required view in a fixed order and builds the instance. A missing view
 * stops the lookup and raises an exception naming that view's id.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.alvobex.videoliveui.CommonVideoPlayerUi;

public final class ActivityDemo3PlayerBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the given view to RelativeLayout, so it
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeDemo3CoverBinding includeCover;

  @NonNull
  public final ActivityDemo3PlayerTextBinding includeText;

  @NonNull
  public final TextView nextMsg;

  @NonNull
  public final Button nextVideo;

  @NonNull
  public final RelativeLayout videoRoot;

  @NonNull
  public final CommonVideoPlayerUi videoUi;

  @NonNull
  public final Button xunfei;

  private ActivityDemo3PlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeDemo3CoverBinding includeCover,
      @NonNull ActivityDemo3PlayerTextBinding includeText, @NonNull TextView nextMsg,
      @NonNull Button nextVideo, @NonNull RelativeLayout videoRoot,
      @NonNull CommonVideoPlayerUi videoUi, @NonNull Button xunfei) {
    this.rootView = rootView;
    this.includeCover = includeCover;
    this.includeText = includeText;
    this.nextMsg = nextMsg;
    this.nextVideo = nextVideo;
    this.videoRoot = videoRoot;
    this.videoUi = videoUi;
    this.xunfei = xunfei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemo3PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemo3PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here. The parent only shapes layout parameters, and the
    // addView below attaches when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_demo_3_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemo3PlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so when a lookup fails and breaks out of the block it still
    // holds the id that was not found. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.include_cover;
      View includeCover = ViewBindings.findChildViewById(rootView, id);
      if (includeCover == null) {
        break missingId;
      }
      // The included root is handed to its own binding class to resolve the views inside it.
      IncludeDemo3CoverBinding binding_includeCover = IncludeDemo3CoverBinding.bind(includeCover);

      id = R.id.include_text;
      View includeText = ViewBindings.findChildViewById(rootView, id);
      if (includeText == null) {
        break missingId;
      }
      ActivityDemo3PlayerTextBinding binding_includeText = ActivityDemo3PlayerTextBinding.bind(includeText);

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

      id = R.id.video_root;
      RelativeLayout videoRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoRoot == null) {
        break missingId;
      }

      id = R.id.videoUi;
      CommonVideoPlayerUi videoUi = ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }

      id = R.id.xunfei;
      Button xunfei = ViewBindings.findChildViewById(rootView, id);
      if (xunfei == null) {
        break missingId;
      }

      return new ActivityDemo3PlayerBinding((RelativeLayout) rootView, binding_includeCover,
          binding_includeText, nextMsg, nextVideo, videoRoot, videoUi, xunfei);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
