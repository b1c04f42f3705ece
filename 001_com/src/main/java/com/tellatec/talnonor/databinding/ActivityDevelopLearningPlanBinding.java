/*
 * Binds the activity_develop_learning_plan layout to typed fields. inflate builds the view tree
 * and passes it to bind, which looks up four required child views by id under the root and gives
 * them, with the root, to the private constructor. Every instance therefore holds non-null
 * references, and a layout lacking any of the ids raises an exception instead of returning a
 * half-filled binding.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityDevelopLearningPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderView header;

  @NonNull
  public final LinearLayout llAddViewRoot;

  @NonNull
  public final View makePlanTop;

  @NonNull
  public final TextView tvHistoryTopTemp;

  private ActivityDevelopLearningPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderView header, @NonNull LinearLayout llAddViewRoot,
      @NonNull View makePlanTop, @NonNull TextView tvHistoryTopTemp) {
    this.rootView = rootView;
    this.header = header;
    this.llAddViewRoot = llAddViewRoot;
    this.makePlanTop = makePlanTop;
    this.tvHistoryTopTemp = tvHistoryTopTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevelopLearningPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevelopLearningPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent rather than the
    // new view when asked to attach, and bind needs the inflated root; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_develop_learning_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevelopLearningPlanBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out on the first missing view lets the code
    // below name it; e.g. if header is found but ll_add_view_root is not, the message ends with
    // the resource name of ll_add_view_root.
    missingId: {
      id = R.id.header;
      CommonHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_add_view_root;
      LinearLayout llAddViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAddViewRoot == null) {
        break missingId;
      }

      id = R.id.make_plan_top;
      View makePlanTop = ViewBindings.findChildViewById(rootView, id);
      if (makePlanTop == null) {
        break missingId;
      }

      id = R.id.tv_history_top_temp;
      TextView tvHistoryTopTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTopTemp == null) {
        break missingId;
      }

      return new ActivityDevelopLearningPlanBinding((ConstraintLayout) rootView, header,
          llAddViewRoot, makePlanTop, tvHistoryTopTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
