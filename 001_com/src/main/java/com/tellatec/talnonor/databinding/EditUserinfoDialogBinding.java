/*
 * Gives callers typed fields for the views of the edit_userinfo_dialog layout, so they need no
 * repeated lookups. Either inflate overload produces the root view and passes it to bind. bind
 * finds each required child by id in a fixed order and wraps the confirm button's subtree in its
 * own CommonRoundBtnBinding. It builds the immutable binding only when every view is present. The
 * first missing id stops the search, and its resource name is reported in a NullPointerException.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.uicomponent.databinding.CommonRoundBtnBinding;

/**
 * Instances come only from bind. Every field is final and set once, so a binding stays tied to the
 * single view tree it was built from.
 */
public final class EditUserinfoDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object as editUserinfoRoot, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView editUserinfoDialogClose;

  /**
   * Holds a nested binding rather than a View. The confirm button's inner views are reached
   * through this object's own fields, not through fields of this class.
   */
  @NonNull
  public final CommonRoundBtnBinding editUserinfoDialogConfirm;

  @NonNull
  public final TextView editUserinfoGrade;

  @NonNull
  public final ImageView editUserinfoGradeIcon;

  @NonNull
  public final RelativeLayout editUserinfoGradeRoot;

  @NonNull
  public final EditText editUserinfoName;

  @NonNull
  public final FrameLayout editUserinfoRoot;

  @NonNull
  public final TextView editUserinfoStudy;

  @NonNull
  public final ImageView editUserinfoStudyIcon;

  @NonNull
  public final RelativeLayout editUserinfoStudyRoot;

  @NonNull
  public final FrameLayout editUserinfoSubRoot;

  /**
   * Private, so bind is the only path that creates a binding, and bind has already checked every
   * argument for null.
   */
  private EditUserinfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView editUserinfoDialogClose,
      @NonNull CommonRoundBtnBinding editUserinfoDialogConfirm, @NonNull TextView editUserinfoGrade,
      @NonNull ImageView editUserinfoGradeIcon, @NonNull RelativeLayout editUserinfoGradeRoot,
      @NonNull EditText editUserinfoName, @NonNull FrameLayout editUserinfoRoot,
      @NonNull TextView editUserinfoStudy, @NonNull ImageView editUserinfoStudyIcon,
      @NonNull RelativeLayout editUserinfoStudyRoot, @NonNull FrameLayout editUserinfoSubRoot) {
    this.rootView = rootView;
    this.editUserinfoDialogClose = editUserinfoDialogClose;
    this.editUserinfoDialogConfirm = editUserinfoDialogConfirm;
    this.editUserinfoGrade = editUserinfoGrade;
    this.editUserinfoGradeIcon = editUserinfoGradeIcon;
    this.editUserinfoGradeRoot = editUserinfoGradeRoot;
    this.editUserinfoName = editUserinfoName;
    this.editUserinfoRoot = editUserinfoRoot;
    this.editUserinfoStudy = editUserinfoStudy;
    this.editUserinfoStudyIcon = editUserinfoStudyIcon;
    this.editUserinfoStudyRoot = editUserinfoStudyRoot;
    this.editUserinfoSubRoot = editUserinfoSubRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserinfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere. The
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserinfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching. The inflater still uses parent to build the
    // root's layout params, but it returns the layout's own root rather than parent. Example: with
    // attachToParent true, bind still receives the dialog's FrameLayout, which its cast needs, and
    // the add below then attaches it.
    View root = inflater.inflate(R.layout.edit_userinfo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserinfoDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in this order: close, confirm, grade, grade icon, grade root, name, study, study
    // icon, study root, sub root. If both the grade text and the name were absent, the error would
    // name edit_userinfo_grade, because it is checked first.
    missingId: {
      id = R.id.edit_userinfo_dialog_close;
      // findChildViewById searches below the root, so each of these views may sit at any depth
      // under it.
      ImageView editUserinfoDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfoDialogClose == null) {
        break missingId;
      }

      id = R.id.edit_userinfo_dialog_confirm;
      View editUserinfoDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfoDialogConfirm == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups. An exception thrown from its
      // bind therefore propagates out of this method before grade or any later view is checked.
      CommonRoundBtnBinding binding_editUserinfoDialogConfirm = CommonRoundBtnBinding.bind(editUserinfoDialogConfirm);

      id = R.id.edit_userinfo_grade;
      TextView editUserinfoGrade = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfoGrade == null) {
        break missingId;
      }

      id = R.id.edit_userinfo_grade_icon;
      ImageView editUserinfoGradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfoGradeIcon == null) {
        break missingId;
      }

      id = R.id.edit_userinfo_grade_root;
      RelativeLayout editUserinfoGradeRoot = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfoGradeRoot == null) {
        break missingId;
      }

      id = R.id.edit_userinfo_name;
      EditText editUserinfoName = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfoName == null) {
        break missingId;
      }

      // The root fills this field directly, so there is no lookup and no null check. The cast
      // throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout editUserinfoRoot = (FrameLayout) rootView;

      id = R.id.edit_userinfo_study;
      TextView editUserinfoStudy = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfoStudy == null) {
        break missingId;
      }

      id = R.id.edit_userinfo_study_icon;
      ImageView editUserinfoStudyIcon = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfoStudyIcon == null) {
        break missingId;
      }

      id = R.id.edit_userinfo_study_root;
      RelativeLayout editUserinfoStudyRoot = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfoStudyRoot == null) {
        break missingId;
      }

      id = R.id.edit_userinfo_sub_root;
      FrameLayout editUserinfoSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (editUserinfoSubRoot == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so no field of the new binding is null.
      return new EditUserinfoDialogBinding((FrameLayout) rootView, editUserinfoDialogClose,
          binding_editUserinfoDialogConfirm, editUserinfoGrade, editUserinfoGradeIcon,
          editUserinfoGradeRoot, editUserinfoName, editUserinfoRoot, editUserinfoStudy,
          editUserinfoStudyIcon, editUserinfoStudyRoot, editUserinfoSubRoot);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view readably rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
