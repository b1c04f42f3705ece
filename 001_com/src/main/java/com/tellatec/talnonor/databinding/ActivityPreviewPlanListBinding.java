/*
 * Binds the activity_preview_plan_list layout, whose root is a LinearLayout, to typed fields.
 * Either inflate overload ends in bind, which resolves four views by id plus one included layout.
 * The included layout is wrapped in its own binding class rather than stored as a raw view. After
 * construction every field is final, so callers read the views but never replace them.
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
import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.uicomponent.databinding.CommonRoundBtnBinding;

public final class ActivityPreviewPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flCenter;

  /**
   * Holds the nested binding for the included round-button layout, so its inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final CommonRoundBtnBinding includeCommit;

  @NonNull
  public final CommonHeaderView planListHeaderView;

  @NonNull
  public final RecyclerView planListRecyclerView;

  @NonNull
  public final TextView tvTop;

  private ActivityPreviewPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flCenter, @NonNull CommonRoundBtnBinding includeCommit,
      @NonNull CommonHeaderView planListHeaderView, @NonNull RecyclerView planListRecyclerView,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.flCenter = flCenter;
    this.includeCommit = includeCommit;
    this.planListHeaderView = planListHeaderView;
    this.planListRecyclerView = planListRecyclerView;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate addView step, so
    // the value handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_preview_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPlanListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. Only the earliest absent id is
    // reported, even if later ones are missing too.
    missingId: {
      id = R.id.fl_center;
      RelativeLayout flCenter = ViewBindings.findChildViewById(rootView, id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.include_commit;
      // Found as a plain View because only the id under include_commit is checked here; the
      // concrete type of the included root is left to CommonRoundBtnBinding.
      View includeCommit = ViewBindings.findChildViewById(rootView, id);
      if (includeCommit == null) {
        break missingId;
      }
      // Runs after the null check, so a missing include is reported under include_commit before
      // the nested bind is ever called.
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

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityPreviewPlanListBinding((LinearLayout) rootView, flCenter,
          binding_includeCommit, planListHeaderView, planListRecyclerView, tvTop);
    }
    // Turns the numeric id left by the failed step into its resource name, so the
    // NullPointerException message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
