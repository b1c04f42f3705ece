/*
 * Binds the item_custom_plan_course layout to typed fields: a LinearLayout root holding a nested
 * LinearLayout, a cover image, a delete image and a title. inflate creates the view tree and hands
 * it to bind. bind resolves the four children in order and throws on the first one that is
 * missing.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemCustomPlanCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id item_custom_course_root among the root's descendants; it is a separate field
   * from rootView.
   */
  @NonNull
  public final LinearLayout itemCustomCourseRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTitle;

  private ItemCustomPlanCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCustomCourseRoot, @NonNull ImageView ivCover,
      @NonNull ImageView ivDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCustomCourseRoot = itemCustomCourseRoot;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPlanCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item; the caller attaches getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPlanCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_plan_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPlanCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of checks decides which id is reported when several views are missing:
    // item_custom_course_root is tested first and tv_title last.
    missingId: {
      id = R.id.item_custom_course_root;
      LinearLayout itemCustomCourseRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomCourseRoot == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other view type throws ClassCastException
      // instead of the missing-view error.
      return new ItemCustomPlanCourseBinding((LinearLayout) rootView, itemCustomCourseRoot, ivCover,
          ivDelete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
