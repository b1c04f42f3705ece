/*
 * Binds the skeleton_screen_item_child_layout layout to four placeholder views, which are kept as
 * public final fields. The layout root must be a RelativeLayout. Both inflate overloads end in
 * bind. bind looks up each required child by id and stops at the first one that is absent. In that
 * case it throws a NullPointerException naming the missing child; otherwise it builds an instance
 * holding the root and the four children.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class SkeletonScreenItemChildLayoutBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomTitlePositionView;

  @NonNull
  public final View imagePositionView;

  @NonNull
  public final View subscribeTitlePositionView;

  @NonNull
  public final View titlePositionView;

  private SkeletonScreenItemChildLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomTitlePositionView, @NonNull View imagePositionView,
      @NonNull View subscribeTitlePositionView, @NonNull View titlePositionView) {
    this.rootView = rootView;
    this.bottomTitlePositionView = bottomTitlePositionView;
    this.imagePositionView = imagePositionView;
    this.subscribeTitlePositionView = subscribeTitlePositionView;
    this.titlePositionView = titlePositionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonScreenItemChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonScreenItemChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. Attaching happens below only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_screen_item_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonScreenItemChildLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the first missing child. For
    // example, if image_position_view is absent, the message names it and the two later ids are
    // never searched.
    missingId: {
      id = R.id.bottom_title_position_view;
      View bottomTitlePositionView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitlePositionView == null) {
        break missingId;
      }

      id = R.id.image_position_view;
      View imagePositionView = ViewBindings.findChildViewById(rootView, id);
      if (imagePositionView == null) {
        break missingId;
      }

      id = R.id.subscribe_title_position_view;
      View subscribeTitlePositionView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitlePositionView == null) {
        break missingId;
      }

      id = R.id.title_position_view;
      View titlePositionView = ViewBindings.findChildViewById(rootView, id);
      if (titlePositionView == null) {
        break missingId;
      }

      // The cast raises ClassCastException when the root is not a RelativeLayout, and only after
      // all four children were found.
      return new SkeletonScreenItemChildLayoutBinding((RelativeLayout) rootView,
          bottomTitlePositionView, imagePositionView, subscribeTitlePositionView,
          titlePositionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
