/*
 * Binds the bjy_floating_button layout, a FrameLayout root holding an ImageView and a
 * FloatingMagnetView, to typed fields. bind looks up floating_image and then floating_layout under
 * the root, and returns a holder only when both exist. Otherwise it throws a NullPointerException
 * naming the first missing id. The inflate overloads create the layout, add it to parent only when
 * attachToParent is true, and then bind it.
 */
package com.tellatec.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.live.R;
import com.tellatec.uicomponent.FloatingMagnetView;

public final class BjyFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatingImage;

  @NonNull
  public final FloatingMagnetView floatingLayout;

  private BjyFloatingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView floatingImage, @NonNull FloatingMagnetView floatingLayout) {
    this.rootView = rootView;
    this.floatingImage = floatingImage;
    this.floatingLayout = floatingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bjy_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyFloatingButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds exactly the id that failed. For
    // example, it holds floating_layout when only the image was found.
    missingId: {
      id = R.id.floating_image;
      ImageView floatingImage = ViewBindings.findChildViewById(rootView, id);
      if (floatingImage == null) {
        break missingId;
      }

      id = R.id.floating_layout;
      FloatingMagnetView floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }

      return new BjyFloatingButtonBinding((FrameLayout) rootView, floatingImage, floatingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
