/*
 * Binds the activity_homework_courseware layout, a ConstraintLayout root holding one ViewPager2.
 * inflate builds the tree and bind checks that the pager id exists under the root before creating
 * the binding, raising an exception that names the id if it does not.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.talnonor.R;

public final class ActivityHomeworkCoursewareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 coursewarePager;

  private ActivityHomeworkCoursewareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 coursewarePager) {
    this.rootView = rootView;
    this.coursewarePager = coursewarePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so bind receives the layout root and not parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_homework_courseware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkCoursewareBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means coursewarePager was not found, and the
    // message below names that id.
    missingId: {
      id = R.id.coursewarePager;
      ViewPager2 coursewarePager = ViewBindings.findChildViewById(rootView, id);
      if (coursewarePager == null) {
        break missingId;
      }

      // Cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityHomeworkCoursewareBinding((ConstraintLayout) rootView, coursewarePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
