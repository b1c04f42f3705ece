/*
 * Inflates or wraps the layout_web view tree and keeps typed references to its header, padding
 * view, refresh container, back image and progress bar. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order and builds the holder only once all five are
 * found. A missing child ends in a NullPointerException that names its resource, so callers get
 * either a complete binding or none.
 */
package com.tellatec.WebService.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.WebService.R;
import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.uicomponent.CommonPaddingView;
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer;

public final class LayoutWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeaderView chvHeader;

  @NonNull
  public final CommonPaddingView commonPaddingView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SwipeRefreshContainer refreshContainer;

  @NonNull
  public final ImageView webLandBack;

  @NonNull
  public final ProgressBar webProgressbar;

  private LayoutWebBinding(@NonNull RelativeLayout rootView, @NonNull CommonHeaderView chvHeader,
      @NonNull CommonPaddingView commonPaddingView, @NonNull RelativeLayout container, @NonNull SwipeRefreshContainer refreshContainer,
      @NonNull ImageView webLandBack, @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.chvHeader = chvHeader;
    this.commonPaddingView = commonPaddingView;
    this.container = container;
    this.refreshContainer = refreshContainer;
    this.webLandBack = webLandBack;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater can still build layout params from the
    // parent. Attaching is then done by hand, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.chv_header;
      CommonHeaderView chvHeader = ViewBindings.findChildViewById(rootView, id);
      if (chvHeader == null) {
        break missingId;
      }

      id = R.id.common_padding_view;
      CommonPaddingView commonPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (commonPaddingView == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException at this point, but only after the header and padding view were found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.refresh_container;
      SwipeRefreshContainer refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.web_land_back;
      ImageView webLandBack = ViewBindings.findChildViewById(rootView, id);
      if (webLandBack == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      return new LayoutWebBinding((RelativeLayout) rootView, chvHeader, commonPaddingView, container, refreshContainer,
          webLandBack, webProgressbar);
    }
    // This is reached only through a break, so id still holds the last id tried. For example, it
    // holds R.id.refresh_container if the header and padding view were found but that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
