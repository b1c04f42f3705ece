/*
 * Binds the item_plan_edit_sub layout: a LinearLayout root with three TextViews and one nested
 * LinearLayout. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves the four children by id in the order content, edit, finish, title and wraps them in a
 * holder of final fields. If any is absent, binding stops there and a NullPointerException reports
 * that id's resource name.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemPlanEditSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPlanSubContent;

  @NonNull
  public final LinearLayout itemPlanSubEdit;

  @NonNull
  public final TextView itemPlanSubFinish;

  @NonNull
  public final TextView itemPlanSubTitle;

  private ItemPlanEditSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPlanSubContent, @NonNull LinearLayout itemPlanSubEdit,
      @NonNull TextView itemPlanSubFinish, @NonNull TextView itemPlanSubTitle) {
    this.rootView = rootView;
    this.itemPlanSubContent = itemPlanSubContent;
    this.itemPlanSubEdit = itemPlanSubEdit;
    this.itemPlanSubFinish = itemPlanSubFinish;
    this.itemPlanSubTitle = itemPlanSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanEditSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanEditSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root, which bind casts. parent only
    // lends its layout params.
    View root = inflater.inflate(R.layout.item_plan_edit_sub, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanEditSubBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_plan_sub_content;
      TextView itemPlanSubContent = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanSubContent == null) {
        break missingId;
      }

      id = R.id.item_plan_sub_edit;
      LinearLayout itemPlanSubEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanSubEdit == null) {
        break missingId;
      }

      id = R.id.item_plan_sub_finish;
      TextView itemPlanSubFinish = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanSubFinish == null) {
        break missingId;
      }

      id = R.id.item_plan_sub_title;
      TextView itemPlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanSubTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return views. The cast requires the root to be a
      // LinearLayout.
      return new ItemPlanEditSubBinding((LinearLayout) rootView, itemPlanSubContent,
          itemPlanSubEdit, itemPlanSubFinish, itemPlanSubTitle);
    }
    // For example, with item_plan_sub_finish missing, id holds that id after content and edit were
    // found. The message then ends with its resource name, and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
