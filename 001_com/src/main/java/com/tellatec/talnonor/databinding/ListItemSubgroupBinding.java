/*
 * Binds the list_item_subgroup layout, a LinearLayout root with seven required descendants, to a
 * holder whose public fields point straight at them. inflate builds the view tree and passes its
 * root to bind; bind also accepts a tree inflated elsewhere. bind checks the children one by one
 * and either returns a complete holder or throws, so a returned holder never has a null field.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

/**
 * tips:该类型文件是通过ViewBinding自动生成的，用于绑定布局，请谨慎修改，以免造成不必要的错误
 */
public final class ListItemSubgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentItemSubLayout;

  @NonNull
  public final TextView contentItemTvMask;

  @NonNull
  public final View contentSubItemBottom;

  @NonNull
  public final ImageView contentSubItemIcon;

  @NonNull
  public final ImageView contentSubItemLock;

  @NonNull
  public final TextView contentSubItemSubtitle;

  @NonNull
  public final TextView contentSubItemTitle;

  private ListItemSubgroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentItemSubLayout, @NonNull TextView contentItemTvMask,
      @NonNull View contentSubItemBottom, @NonNull ImageView contentSubItemIcon,
      @NonNull ImageView contentSubItemLock, @NonNull TextView contentSubItemSubtitle,
      @NonNull TextView contentSubItemTitle) {
    this.rootView = rootView;
    this.contentItemSubLayout = contentItemSubLayout;
    this.contentItemTvMask = contentItemTvMask;
    this.contentSubItemBottom = contentSubItemBottom;
    this.contentSubItemIcon = contentSubItemIcon;
    this.contentSubItemLock = contentSubItemLock;
    this.contentSubItemSubtitle = contentSubItemSubtitle;
    this.contentSubItemTitle = contentSubItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below; passing the parent to inflate still
    // gives the root layout params from it, and true with a null parent throws.
    View root = inflater.inflate(R.layout.list_item_subgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubgroupBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a failed lookup leaves id pointing at the view
    // that was missing; the check order decides which name is reported when several are absent.
    missingId: {
      id = R.id.content_item_sub_layout;
      FrameLayout contentItemSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentItemSubLayout == null) {
        break missingId;
      }

      id = R.id.content_item_tv_mask;
      TextView contentItemTvMask = ViewBindings.findChildViewById(rootView, id);
      if (contentItemTvMask == null) {
        break missingId;
      }

      id = R.id.content_sub_item_bottom;
      // This child is typed as a plain View, so any widget carrying this id satisfies the check.
      View contentSubItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentSubItemBottom == null) {
        break missingId;
      }

      id = R.id.content_sub_item_icon;
      ImageView contentSubItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentSubItemIcon == null) {
        break missingId;
      }

      id = R.id.content_sub_item_lock;
      ImageView contentSubItemLock = ViewBindings.findChildViewById(rootView, id);
      if (contentSubItemLock == null) {
        break missingId;
      }

      id = R.id.content_sub_item_subtitle;
      TextView contentSubItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contentSubItemSubtitle == null) {
        break missingId;
      }

      id = R.id.content_sub_item_title;
      TextView contentSubItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentSubItemTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all seven lookups succeed, so a mismatched root type
      // surfaces as a ClassCastException, not as a missing-id error.
      return new ListItemSubgroupBinding((LinearLayout) rootView, contentItemSubLayout,
          contentItemTvMask, contentSubItemBottom, contentSubItemIcon, contentSubItemLock,
          contentSubItemSubtitle, contentSubItemTitle);
    }
    // getResourceName converts the int id into a readable name, so the exception text identifies
    // the absent view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
