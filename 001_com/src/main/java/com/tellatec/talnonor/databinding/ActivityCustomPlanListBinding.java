/*
 * Holds typed references to the views of the activity_custom_plan_list layout, whose root must be
 * a LinearLayout. The inflate methods inflate that layout and pass its root to bind. bind looks up
 * seven required children by id in a fixed order and builds the object only when all of them are
 * found. The include_commit child is wrapped in its own CommonRoundBtnBinding, so includeCommit
 * exposes that binding rather than the raw view.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.plan.ui.view.SimpleCalendarView;
import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.uicomponent.databinding.CommonRoundBtnBinding;

public final class ActivityCustomPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customPlanAddCourseTips;

  @NonNull
  public final RelativeLayout flCenter;

  @NonNull
  public final CommonRoundBtnBinding includeCommit;

  @NonNull
  public final CommonHeaderView planListHeaderView;

  @NonNull
  public final RecyclerView planListRecyclerView;

  @NonNull
  public final SimpleCalendarView scvCalendar;

  @NonNull
  public final TextView tvAddCourse;

  private ActivityCustomPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customPlanAddCourseTips, @NonNull RelativeLayout flCenter,
      @NonNull CommonRoundBtnBinding includeCommit, @NonNull CommonHeaderView planListHeaderView,
      @NonNull RecyclerView planListRecyclerView, @NonNull SimpleCalendarView scvCalendar,
      @NonNull TextView tvAddCourse) {
    this.rootView = rootView;
    this.customPlanAddCourseTips = customPlanAddCourseTips;
    this.flCenter = flCenter;
    this.includeCommit = includeCommit;
    this.planListHeaderView = planListHeaderView;
    this.planListRecyclerView = planListRecyclerView;
    this.scvCalendar = scvCalendar;
    this.tvAddCourse = tvAddCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand afterwards. The
    // returned binding therefore always wraps the inflated root, not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPlanListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.custom_plan_add_course_tips;
      // Lookups search the children of rootView in field order. If several views are absent, the
      // earliest one in this sequence is reported; for example, custom_plan_add_course_tips is
      // reported before tv_add_course.
      TextView customPlanAddCourseTips = ViewBindings.findChildViewById(rootView, id);
      if (customPlanAddCourseTips == null) {
        break missingId;
      }

      id = R.id.fl_center;
      RelativeLayout flCenter = ViewBindings.findChildViewById(rootView, id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.include_commit;
      View includeCommit = ViewBindings.findChildViewById(rootView, id);
      if (includeCommit == null) {
        break missingId;
      }
      // Bound only after the include's view is confirmed present. The constructor stores this
      // child binding, not the View.
      CommonRoundBtnBinding binding_includeCommit = CommonRoundBtnBinding.bind(includeCommit);

      id = R.id.plan_list_header_view;
      CommonHeaderView planListHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (planListHeaderView == null) {
        break missingId;
      }

      id = R.id.plan_list_recycler_view;
      RecyclerView planListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planListRecyclerView == null) {
        break missingId;
      }

      id = R.id.scv_calendar;
      SimpleCalendarView scvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (scvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_add_course;
      TextView tvAddCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCourse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new ActivityCustomPlanListBinding((LinearLayout) rootView, customPlanAddCourseTips,
          flCenter, binding_includeCommit, planListHeaderView, planListRecyclerView, scvCalendar,
          tvAddCourse);
    }
    // getResourceName turns the failed id into its full resource name, so the message names the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
