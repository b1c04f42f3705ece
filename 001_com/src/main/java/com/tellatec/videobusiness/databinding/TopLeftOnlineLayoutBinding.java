/*
 * Wraps a layout whose root is a LinearLayout and exposes its two required children, an
 * AppCompatImageView and a TextView, as final fields. Both inflate overloads end in bind, and so
 * does a caller that passes in an existing view. bind resolves every child before it calls the
 * private constructor, so a built instance never holds a missing view.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class TopLeftOnlineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView headImage;

  @NonNull
  public final TextView onlineCountText;

  private TopLeftOnlineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView headImage, @NonNull TextView onlineCountText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.onlineCountText = onlineCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLeftOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLeftOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching happens in the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.top_left_online_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLeftOnlineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so after a break it still holds the first child that was
    // not found. For example, if head_image is found but online_count_text is not, the exception
    // names online_count_text.
    missingId: {
      id = R.id.head_image;
      AppCompatImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.online_count_text;
      TextView onlineCountText = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. A root of any other type throws
      // ClassCastException here, after both lookups have succeeded.
      return new TopLeftOnlineLayoutBinding((LinearLayout) rootView, headImage, onlineCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
