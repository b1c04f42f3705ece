/*
 * Binds the item_plan_edit layout, whose LinearLayout root holds an image, two text views, a plain
 * bottom view, two nested LinearLayouts and an included round-button layout. inflate builds the
 * view tree and hands it to bind, which resolves all seven children by id in a fixed order. It
 * returns a holder whose public final fields keep those references. The included delete button is
 * exposed as its own CommonRoundBtnBinding rather than as a raw View, so its children are reached
 * through that binding. A missing child stops binding with a NullPointerException that names its
 * id.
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
import com.tellatec.uicomponent.databinding.CommonRoundBtnBinding;

public final class ItemPlanEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPlanCourseImg;

  @NonNull
  public final View itemPlanEditBottom;

  @NonNull
  public final TextView itemPlanEditCourseName;

  @NonNull
  public final CommonRoundBtnBinding itemPlanEditDelete;

  @NonNull
  public final LinearLayout itemPlanEditRoot;

  @NonNull
  public final LinearLayout itemPlanEditSubRoot;

  @NonNull
  public final TextView itemPlanEditType;

  private ItemPlanEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemPlanCourseImg,
      @NonNull View itemPlanEditBottom, @NonNull TextView itemPlanEditCourseName,
      @NonNull CommonRoundBtnBinding itemPlanEditDelete, @NonNull LinearLayout itemPlanEditRoot,
      @NonNull LinearLayout itemPlanEditSubRoot, @NonNull TextView itemPlanEditType) {
    this.rootView = rootView;
    this.itemPlanCourseImg = itemPlanCourseImg;
    this.itemPlanEditBottom = itemPlanEditBottom;
    this.itemPlanEditCourseName = itemPlanEditCourseName;
    this.itemPlanEditDelete = itemPlanEditDelete;
    this.itemPlanEditRoot = itemPlanEditRoot;
    this.itemPlanEditSubRoot = itemPlanEditSubRoot;
    this.itemPlanEditType = itemPlanEditType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own root, which bind needs for
    // its cast. Attaching is done separately below when asked.
    View root = inflater.inflate(R.layout.item_plan_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, because this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanEditBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_plan_course_img;
      ImageView itemPlanCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanCourseImg == null) {
        break missingId;
      }

      id = R.id.item_plan_edit_bottom;
      View itemPlanEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanEditBottom == null) {
        break missingId;
      }

      id = R.id.item_plan_edit_course_name;
      TextView itemPlanEditCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanEditCourseName == null) {
        break missingId;
      }

      id = R.id.item_plan_edit_delete;
      // The include is first found and null-checked as a plain View, then handed to
      // CommonRoundBtnBinding.bind on the next line.
      View itemPlanEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanEditDelete == null) {
        break missingId;
      }
      CommonRoundBtnBinding binditemPlanEditDelete = CommonRoundBtnBinding.bind(itemPlanEditDelete);

      id = R.id.item_plan_edit_root;
      LinearLayout itemPlanEditRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanEditRoot == null) {
        break missingId;
      }

      id = R.id.item_plan_edit_sub_root;
      LinearLayout itemPlanEditSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanEditSubRoot == null) {
        break missingId;
      }

      id = R.id.item_plan_edit_type;
      TextView itemPlanEditType = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanEditType == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast needs the view passed to bind to be
      // a LinearLayout.
      return new ItemPlanEditBinding((LinearLayout) rootView, itemPlanCourseImg, itemPlanEditBottom,
          itemPlanEditCourseName, binditemPlanEditDelete, itemPlanEditRoot, itemPlanEditSubRoot,
          itemPlanEditType);
    }
    // Example: if item_plan_course_img is present but item_plan_edit_bottom is not, id still holds
    // the bottom view's id, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
