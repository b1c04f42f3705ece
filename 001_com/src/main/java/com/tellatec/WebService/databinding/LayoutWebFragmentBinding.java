/*
 * Wraps the layout_web_fragment view tree and exposes two frame containers and the root
 * RelativeLayout. inflate builds the tree and hands it to bind. bind must find both frames among
 * the root's children before it constructs the holder; otherwise it throws with the missing view's
 * resource name.
 */
package com.tellatec.WebService.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.WebService.R;

public final class LayoutWebFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final FrameLayout flWebContainerLoading;

  /**
   * This is the same object as rootView and the value that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlWebRoot;

  private LayoutWebFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flWebContainer, @NonNull FrameLayout flWebContainerLoading,
      @NonNull RelativeLayout rlWebRoot) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.flWebContainerLoading = flWebContainerLoading;
    this.rlWebRoot = rlWebRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is passed as false so the inflater still derives layout params from the parent, and
    // the root is then attached by hand. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.fl_web_container;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.fl_web_container_loading;
      FrameLayout flWebContainerLoading = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainerLoading == null) {
        break missingId;
      }

      // rlWebRoot is the root itself, cast instead of found, so a root that is not a
      // RelativeLayout throws ClassCastException after both frames are found.
      RelativeLayout rlWebRoot = (RelativeLayout) rootView;

      return new LayoutWebFragmentBinding((RelativeLayout) rootView, flWebContainer,
          flWebContainerLoading, rlWebRoot);
    }
    // id holds whichever of the two frame ids failed, since the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
