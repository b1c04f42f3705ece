/*
 * Holds typed references to the views of the activity_demo_pro_player layout. It uses the same ids
 * as the demo 3 player binding but binds its included parts with IncludeDemoProCoverBinding and
 * ActivityDemoProVideoPlayerTextBinding. inflate builds the tree and passes its root to bind. bind
 * finds each required view in a fixed order and either builds the instance or throws, naming the
 * first missing id.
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

public final class ActivityDemoProPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeDemoProCoverBinding includeCover;

  @NonNull
  public final ActivityDemoProVideoPlayerTextBinding includeText;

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

  /**
   * Private, so every instance comes from bind after all seven required views were found.
   */
  private ActivityDemoProPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeDemoProCoverBinding includeCover,
      @NonNull ActivityDemoProVideoPlayerTextBinding includeText, @NonNull TextView nextMsg,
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
  public static ActivityDemoProPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout file are dropped and it
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoProPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The addView below does it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_demo_pro_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoProPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view, and views
    // later in the order are not searched.
    missingId: {
      id = R.id.include_cover;
      View includeCover = ViewBindings.findChildViewById(rootView, id);
      if (includeCover == null) {
        break missingId;
      }
      // The included cover's root is handed to that layout's own binding class, which resolves the
      // views inside it.
      IncludeDemoProCoverBinding binding_includeCover = IncludeDemoProCoverBinding.bind(includeCover);

      id = R.id.include_text;
      View includeText = ViewBindings.findChildViewById(rootView, id);
      if (includeText == null) {
        break missingId;
      }
      ActivityDemoProVideoPlayerTextBinding binding_includeText = ActivityDemoProVideoPlayerTextBinding.bind(includeText);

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

      return new ActivityDemoProPlayerBinding((RelativeLayout) rootView, binding_includeCover,
          binding_includeText, nextMsg, nextVideo, videoRoot, videoUi, xunfei);
    }
    // getResourceName gives the id's resource name for the message, so a missing nextVideo is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
