/*
 * Binds the select_course_dialog layout, a FrameLayout root that holds a background frame, a close
 * button, a PlanSelectCourseView and two included sub-layouts. bind looks up each child in order;
 * for the two included ones it wraps the found view in that sub-layout's own binding, so the
 * holder exposes nested bindings instead of raw views. inflate creates the tree and passes it to
 * bind, and any missing child stops binding with an exception.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.plan.ui.view.PlanSelectCourseView;
import com.tellatec.uicomponent.databinding.CommonRoundBtnBinding;
import com.tellatec.archservice.databinding.CustomEmptyViewBinding;

/**
 * tips:该类型文件是通过ViewBinding自动生成的，用于绑定布局，请谨慎修改，以免造成不必要的错误
 */
public final class SelectCourseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flIncludeBg;

  @NonNull
  public final CustomEmptyViewBinding includeEmpty;

  @NonNull
  public final ImageView selectCourseDialogClose;

  @NonNull
  public final CommonRoundBtnBinding selectCourseDialogConfirm;

  @NonNull
  public final PlanSelectCourseView selectCourseView;

  private SelectCourseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flIncludeBg, @NonNull CustomEmptyViewBinding includeEmpty,
      @NonNull ImageView selectCourseDialogClose,
      @NonNull CommonRoundBtnBinding selectCourseDialogConfirm,
      @NonNull PlanSelectCourseView selectCourseView) {
    this.rootView = rootView;
    this.flIncludeBg = flIncludeBg;
    this.includeEmpty = includeEmpty;
    this.selectCourseDialogClose = selectCourseDialogClose;
    this.selectCourseDialogConfirm = selectCourseDialogConfirm;
    this.selectCourseView = selectCourseView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCourseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCourseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attachToParent true adds it explicitly and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_course_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCourseDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break reports the first required view not
    // found in this order.
    missingId: {
      id = R.id.fl_include_bg;
      FrameLayout flIncludeBg = ViewBindings.findChildViewById(rootView, id);
      if (flIncludeBg == null) {
        break missingId;
      }

      // The include's root is found only as a View, since its concrete type belongs to the
      // included layout.
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Binding the include here means an exception from this nested bind escapes before the later
      // ids are checked, and its message comes from the nested binding.
      CustomEmptyViewBinding binding_includeEmpty = CustomEmptyViewBinding.bind(includeEmpty);

      id = R.id.select_course_dialog_close;
      ImageView selectCourseDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (selectCourseDialogClose == null) {
        break missingId;
      }

      id = R.id.select_course_dialog_confirm;
      View selectCourseDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (selectCourseDialogConfirm == null) {
        break missingId;
      }
      // As with the empty view, the confirm include is bound through its own binding class, and
      // the holder keeps that binding instead of the raw view.
      CommonRoundBtnBinding binding_selectCourseDialogConfirm = CommonRoundBtnBinding.bind(selectCourseDialogConfirm);

      id = R.id.select_course_view;
      // The lookup is typed as PlanSelectCourseView, so the view under this id must be that class.
      PlanSelectCourseView selectCourseView = ViewBindings.findChildViewById(rootView, id);
      if (selectCourseView == null) {
        break missingId;
      }

      return new SelectCourseDialogBinding((FrameLayout) rootView, flIncludeBg,
          binding_includeEmpty, selectCourseDialogClose, binding_selectCourseDialogConfirm,
          selectCourseView);
    }
    // The failed id is turned into its resource name, so the message shows, for example, a name
    // ending in id/select_course_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
