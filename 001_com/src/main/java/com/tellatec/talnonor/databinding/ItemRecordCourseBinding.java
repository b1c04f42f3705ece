/*
 * Binds the item_record_course layout: a ConstraintLayout root holding a RecyclerView, three
 * TextViews and a divider View. inflate builds the tree, and bind finds the five children by id in
 * field order, then wraps them in a holder with public final fields. The ids are camelCase in R,
 * so each field name equals its id name.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemRecordCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView teacherList;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvNotAddWx;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDiverLine;

  private ItemRecordCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView teacherList, @NonNull TextView tvClassName,
      @NonNull TextView tvNotAddWx, @NonNull TextView tvTime, @NonNull View viewDiverLine) {
    this.rootView = rootView;
    this.teacherList = teacherList;
    this.tvClassName = tvClassName;
    this.tvNotAddWx = tvNotAddWx;
    this.tvTime = tvTime;
    this.viewDiverLine = viewDiverLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the ConstraintLayout root itself, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.item_record_course, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordCourseBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.teacherList;
      // The RecyclerView is only located here. Nothing in this class sets its adapter or layout
      // manager.
      RecyclerView teacherList = ViewBindings.findChildViewById(rootView, id);
      if (teacherList == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvNotAddWx;
      TextView tvNotAddWx = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAddWx == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewDiverLine;
      // viewDiverLine is typed as a plain View, so any view class under this id passes the lookup.
      View viewDiverLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDiverLine == null) {
        break missingId;
      }

      return new ItemRecordCourseBinding((ConstraintLayout) rootView, teacherList, tvClassName,
          tvNotAddWx, tvTime, viewDiverLine);
    }
    // For instance, if tvTime is absent, id equals R.id.tvTime when the block breaks. The message
    // reports tvTime's resource name, and viewDiverLine stays unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
