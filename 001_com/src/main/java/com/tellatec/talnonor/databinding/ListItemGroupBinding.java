/*
 * Gives typed access to the five children of the list_item_group layout under its FrameLayout
 * root. A caller either inflates the layout through inflate, which always finishes in bind, or
 * hands an existing root to bind. bind resolves each child once, and the resulting holder keeps
 * those view references in its final public fields, so later code reads them without repeated
 * lookups.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

/**
 * tips:该类型文件是通过ViewBinding自动生成的，用于绑定布局，请谨慎修改，以免造成不必要的错误
 */
public final class ListItemGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contentItemArrow;

  @NonNull
  public final ImageView contentItemIcon;

  @NonNull
  public final TextView contentItemSubtitle;

  @NonNull
  public final TextView contentItemTitle;

  @NonNull
  public final ImageView contentItemTry;

  private ListItemGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contentItemArrow, @NonNull ImageView contentItemIcon,
      @NonNull TextView contentItemSubtitle, @NonNull TextView contentItemTitle,
      @NonNull ImageView contentItemTry) {
    this.rootView = rootView;
    this.contentItemArrow = contentItemArrow;
    this.contentItemIcon = contentItemIcon;
    this.contentItemSubtitle = contentItemSubtitle;
    this.contentItemTitle = contentItemTitle;
    this.contentItemTry = contentItemTry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and only an explicit attachToParent true adds it; in
    // that case parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.list_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, icon, subtitle, title, try; id always holds the id just tried, so
    // breaking out reports the earliest missing child in that order.
    missingId: {
      id = R.id.content_item_arrow;
      ImageView contentItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (contentItemArrow == null) {
        break missingId;
      }

      id = R.id.content_item_icon;
      ImageView contentItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentItemIcon == null) {
        break missingId;
      }

      id = R.id.content_item_subtitle;
      TextView contentItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contentItemSubtitle == null) {
        break missingId;
      }

      id = R.id.content_item_title;
      TextView contentItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentItemTitle == null) {
        break missingId;
      }

      id = R.id.content_item_try;
      ImageView contentItemTry = ViewBindings.findChildViewById(rootView, id);
      if (contentItemTry == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a FrameLayout fails
      // here with a ClassCastException rather than the missing-id message.
      return new ListItemGroupBinding((FrameLayout) rootView, contentItemArrow, contentItemIcon,
          contentItemSubtitle, contentItemTitle, contentItemTry);
    }
    // The numeric id is turned into its resource name for the message, for example one ending in
    // id/content_item_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
