/*
 * Binds the activity_no_title_web_page layout, whose root RelativeLayout also serves as the
 * container field, alongside a swipe-refresh container and a web progress bar. inflate builds the
 * tree, and bind checks the two real child lookups, throwing for the first absent id.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer;

public final class ActivityNoTitleWebPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SwipeRefreshContainer refreshContainer;

  @NonNull
  public final ProgressBar webProgressbar;

  /**
   * bind passes the same object as rootView and container, so both names refer to one view.
   */
  private ActivityNoTitleWebPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull SwipeRefreshContainer refreshContainer,
      @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.container = container;
    this.refreshContainer = refreshContainer;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoTitleWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoTitleWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is left to the explicit addView so that
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_no_title_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoTitleWebPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      // container names the root itself, so it is taken by a cast instead of a child lookup and
      // can never be reported missing. A root of another type throws ClassCastException here,
      // before any lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.refresh_container;
      SwipeRefreshContainer refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      return new ActivityNoTitleWebPageBinding((RelativeLayout) rootView, container,
          refreshContainer, webProgressbar);
    }
    // Only refresh_container or web_progressbar can be named here, because id is assigned only
    // before those two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
