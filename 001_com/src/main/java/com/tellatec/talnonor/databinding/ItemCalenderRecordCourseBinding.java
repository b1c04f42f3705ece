/*
 * Binds the six views of the item_calender_record_course layout, whose root is a ConstraintLayout,
 * to typed fields. inflate creates the tree and passes it to bind. bind looks up each id in a
 * fixed order and either returns a filled instance or throws, naming the first id it could not
 * find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a caller
 * holding an instance can use any view without a null check.
 */
public final class ItemCalenderRecordCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final LinearLayout llCourseStatus;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseStatus;

  @NonNull
  public final TextView tvTime;

  private ItemCalenderRecordCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaying, @NonNull LinearLayout llCourseStatus,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlaying = ivPlaying;
    this.llCourseStatus = llCourseStatus;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvCourseStatus = tvCourseStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemCalenderRecordCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static ItemCalenderRecordCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calender_record_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Suits reuse of an already inflated row; rootView must be a ConstraintLayout, or the cast at
   * the end throws ClassCastException.
   */
  @NonNull
  public static ItemCalenderRecordCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Each failed lookup breaks here with id holding its resource id; only a full pass reaches the
    // return inside.
    missingId: {
      id = R.id.ivPlaying;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.llCourseStatus;
      LinearLayout llCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCourseStatus == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseStatus;
      TextView tvCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would be.
      return new ItemCalenderRecordCourseBinding((ConstraintLayout) rootView, ivPlaying,
          llCourseStatus, tvCourseDesc, tvCourseName, tvCourseStatus, tvTime);
    }
    // Builds a readable message from the id, for example one ending in "id/tvCourseName" when that
    // view is the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
