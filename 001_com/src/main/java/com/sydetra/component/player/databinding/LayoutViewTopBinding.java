/*
 * Binds a top bar layout to typed fields: the back area and its image, the title text, a right
 * container, and left and right views. The inflate overloads build layout_view_top, optionally add
 * it to a parent, and pass the root to bind. bind looks up each child by ID in a fixed order and
 * either returns a binding or throws, naming the first ID it could not find.
 */
package com.sydetra.component.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.component.player.R;

/**
 * 播放器 - TopView 布局 binding
 */
public final class LayoutViewTopBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topLeftView;

  @NonNull
  public final View topRightView;

  @NonNull
  public final LinearLayout topViewBack;

  @NonNull
  public final ImageView topViewBackImg;

  @NonNull
  public final LinearLayout topViewRight;

  @NonNull
  public final AppCompatTextView topViewTitle;

  private LayoutViewTopBinding(@NonNull LinearLayout rootView, @NonNull View topLeftView,
      @NonNull View topRightView, @NonNull LinearLayout topViewBack,
      @NonNull ImageView topViewBackImg, @NonNull LinearLayout topViewRight,
      @NonNull AppCompatTextView topViewTitle) {
    this.rootView = rootView;
    this.topLeftView = topLeftView;
    this.topRightView = topRightView;
    this.topViewBack = topViewBack;
    this.topViewBackImg = topViewBackImg;
    this.topViewRight = topViewRight;
    this.topViewTitle = topViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, while parent, if
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_view_top, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewTopBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below; the return inside runs only if every view was
    // found.
    missingId: {
      id = R.id.top_left_view;
      View topLeftView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftView == null) {
        break missingId;
      }

      id = R.id.top_right_view;
      View topRightView = ViewBindings.findChildViewById(rootView, id);
      if (topRightView == null) {
        break missingId;
      }

      id = R.id.top_view_back;
      LinearLayout topViewBack = ViewBindings.findChildViewById(rootView, id);
      if (topViewBack == null) {
        break missingId;
      }

      id = R.id.top_view_back_img;
      ImageView topViewBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topViewBackImg == null) {
        break missingId;
      }

      id = R.id.top_view_right;
      LinearLayout topViewRight = ViewBindings.findChildViewById(rootView, id);
      if (topViewRight == null) {
        break missingId;
      }

      id = R.id.top_view_title;
      AppCompatTextView topViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (topViewTitle == null) {
        break missingId;
      }

      return new LayoutViewTopBinding((LinearLayout) rootView, topLeftView, topRightView,
          topViewBack, topViewBackImg, topViewRight, topViewTitle);
    }
    // If both top_left_view and top_view_title are absent, only top_left_view is reported, since
    // lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
