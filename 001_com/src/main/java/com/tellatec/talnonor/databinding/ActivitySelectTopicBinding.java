/*
 * Binds the activity_select_topic layout to typed fields. bind takes the root itself as the
 * container field and looks up two children by id. A missing child aborts construction with a
 * NullPointerException that names it. The root and container fields end up pointing at the same
 * RelativeLayout.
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

public final class ActivitySelectTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind fills it from the root rather than by searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SwipeRefreshContainer refreshContainer;

  @NonNull
  public final ProgressBar webProgressbar;

  private ActivitySelectTopicBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only on request. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Needs no lookup or null check since it is the root. The cast throws ClassCastException
      // before any child is searched if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      // Only two lookups follow. If both refresh_container and web_progressbar are absent, the
      // message names refresh_container, because the first miss breaks out.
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

      return new ActivitySelectTopicBinding((RelativeLayout) rootView, container, refreshContainer,
          webProgressbar);
    }
    // id holds whichever lookup failed last, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
