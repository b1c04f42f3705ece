/*
 * Binds a layout whose FrameLayout root holds a FrameLayout container and a placeholder image.
 * Both inflate overloads inflate the layout detached, optionally attach it to a parent, then call
 * bind. bind looks up the two ids in order and returns the binding only when both are found.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class LayoutSrTtsRenderViewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot hands back the root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDigitalContainer;

  @NonNull
  public final ImageView ivLocalBroadcastPlaceholder;

  private LayoutSrTtsRenderViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDigitalContainer, @NonNull ImageView ivLocalBroadcastPlaceholder) {
    this.rootView = rootView;
    this.flDigitalContainer = flDigitalContainer;
    this.ivLocalBroadcastPlaceholder = ivLocalBroadcastPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSrTtsRenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSrTtsRenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is handled by the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sr_tts_render_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSrTtsRenderViewBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried, so a failure names the right view.
    int id;
    // A missing flDigitalContainer breaks out before ivLocalBroadcastPlaceholder is looked up, so
    // only the first absence is reported.
    missingId: {
      id = R.id.flDigitalContainer;
      FrameLayout flDigitalContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDigitalContainer == null) {
        break missingId;
      }

      id = R.id.ivLocalBroadcastPlaceholder;
      ImageView ivLocalBroadcastPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalBroadcastPlaceholder == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other view type throws
      // ClassCastException.
      return new LayoutSrTtsRenderViewBinding((FrameLayout) rootView, flDigitalContainer,
          ivLocalBroadcastPlaceholder);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
