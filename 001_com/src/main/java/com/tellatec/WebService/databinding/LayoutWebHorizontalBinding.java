/*
 * Keeps typed references to the layout_web_horizontal views: a left image, a title, the upPage and
 * nextPage text views and a refresh container, with the root also exposed as container. Both
 * inflate overloads create the tree unattached, optionally add it to a parent, and pass it to
 * bind. bind resolves the five children in order and throws a NullPointerException that names the
 * first one that is absent.
 */
package com.tellatec.WebService.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.WebService.R;
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer;

public final class LayoutWebHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView nextPage;

  @NonNull
  public final SwipeRefreshContainer refreshContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView upPage;

  private LayoutWebHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivLeft, @NonNull TextView nextPage,
      @NonNull SwipeRefreshContainer refreshContainer, @NonNull TextView tvTitle,
      @NonNull TextView upPage) {
    this.rootView = rootView;
    this.container = container;
    this.ivLeft = ivLeft;
    this.nextPage = nextPage;
    this.refreshContainer = refreshContainer;
    this.tvTitle = tvTitle;
    this.upPage = upPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so if attachToParent is true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_web_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Unlike in the other layouts, this cast runs before any lookup, so a root that is not a
      // RelativeLayout throws ClassCastException before any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.next_page;
      TextView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      SwipeRefreshContainer refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.up_page;
      TextView upPage = ViewBindings.findChildViewById(rootView, id);
      if (upPage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new LayoutWebHorizontalBinding((RelativeLayout) rootView, container, ivLeft, nextPage,
          refreshContainer, tvTitle, upPage);
    }
    // For example, with iv_left and next_page present but refresh_container absent, id is
    // R.id.refresh_container and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
