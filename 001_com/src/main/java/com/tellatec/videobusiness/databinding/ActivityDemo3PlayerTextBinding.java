/*
 * Holds typed references to the views of the activity_demo_3_player_text layout, which
 * ActivityDemo3PlayerBinding binds as its included text part. inflate builds the view tree and
 * hands its root to bind. bind resolves sixteen required children in a fixed order and takes the
 * root itself as flRoot. It then either builds the instance or throws, naming the first id it
 * could not find.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ActivityDemo3PlayerTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView demoSvLog;

  @NonNull
  public final TextView demoTvLog;

  @NonNull
  public final FrameLayout flKnol;

  @NonNull
  public final RelativeLayout flKnol2;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivKnowledge;

  @NonNull
  public final ImageView ivKnowledge2;

  @NonNull
  public final ImageView ivKnwl2Expand;

  @NonNull
  public final ImageView ivKnwlExpand;

  @NonNull
  public final RelativeLayout llDialog;

  @NonNull
  public final LinearLayout llKnol2;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvKnol2;

  @NonNull
  public final TextView tvKnol2Trans;

  @NonNull
  public final TextView tvTxt;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private ActivityDemo3PlayerTextBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView demoSvLog, @NonNull TextView demoTvLog, @NonNull FrameLayout flKnol,
      @NonNull RelativeLayout flKnol2, @NonNull FrameLayout flRoot, @NonNull ImageView ivKnowledge,
      @NonNull ImageView ivKnowledge2, @NonNull ImageView ivKnwl2Expand,
      @NonNull ImageView ivKnwlExpand, @NonNull RelativeLayout llDialog,
      @NonNull LinearLayout llKnol2, @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo,
      @NonNull RecyclerView rvMsg, @NonNull TextView tvKnol2, @NonNull TextView tvKnol2Trans,
      @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.demoSvLog = demoSvLog;
    this.demoTvLog = demoTvLog;
    this.flKnol = flKnol;
    this.flKnol2 = flKnol2;
    this.flRoot = flRoot;
    this.ivKnowledge = ivKnowledge;
    this.ivKnowledge2 = ivKnowledge2;
    this.ivKnwl2Expand = ivKnwl2Expand;
    this.ivKnwlExpand = ivKnwlExpand;
    this.llDialog = llDialog;
    this.llKnol2 = llKnol2;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.rvMsg = rvMsg;
    this.tvKnol2 = tvKnol2;
    this.tvKnol2Trans = tvKnol2Trans;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemo3PlayerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's layout parameters from the layout file are not
    // kept and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemo3PlayerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only shapes layout parameters, and
    // attaching happens through addView when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_demo_3_player_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether the tree came from inflate or from the include inside
    // ActivityDemo3PlayerBinding's layout.
    return bind(root);
  }

  @NonNull
  public static ActivityDemo3PlayerTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the view that
    // was missing. Views after it are never looked up.
    missingId: {
      id = R.id.demo_sv_log;
      ScrollView demoSvLog = ViewBindings.findChildViewById(rootView, id);
      if (demoSvLog == null) {
        break missingId;
      }

      id = R.id.demo_tv_log;
      TextView demoTvLog = ViewBindings.findChildViewById(rootView, id);
      if (demoTvLog == null) {
        break missingId;
      }

      id = R.id.fl_knol;
      FrameLayout flKnol = ViewBindings.findChildViewById(rootView, id);
      if (flKnol == null) {
        break missingId;
      }

      id = R.id.fl_knol2;
      RelativeLayout flKnol2 = ViewBindings.findChildViewById(rootView, id);
      if (flKnol2 == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so no missing-id check applies. The
      // cast throws a ClassCastException if the layout's top view is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_knowledge;
      ImageView ivKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (ivKnowledge == null) {
        break missingId;
      }

      id = R.id.iv_knowledge2;
      ImageView ivKnowledge2 = ViewBindings.findChildViewById(rootView, id);
      if (ivKnowledge2 == null) {
        break missingId;
      }

      id = R.id.iv_knwl2_expand;
      ImageView ivKnwl2Expand = ViewBindings.findChildViewById(rootView, id);
      if (ivKnwl2Expand == null) {
        break missingId;
      }

      id = R.id.iv_knwl_expand;
      ImageView ivKnwlExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivKnwlExpand == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      RelativeLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.ll_knol2;
      LinearLayout llKnol2 = ViewBindings.findChildViewById(rootView, id);
      if (llKnol2 == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tv_knol2;
      TextView tvKnol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKnol2 == null) {
        break missingId;
      }

      id = R.id.tv_knol2_trans;
      TextView tvKnol2Trans = ViewBindings.findChildViewById(rootView, id);
      if (tvKnol2Trans == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // The root is cast again for rootView, so flRoot and rootView end up as one reference.
      return new ActivityDemo3PlayerTextBinding((FrameLayout) rootView, demoSvLog, demoTvLog,
          flKnol, flKnol2, flRoot, ivKnowledge, ivKnowledge2, ivKnwl2Expand, ivKnwlExpand, llDialog,
          llKnol2, llOne, llTwo, rvMsg, tvKnol2, tvKnol2Trans, tvTxt);
    }
    // A failed lookup ends here. With fl_knol2 missing, for example, the first three views were
    // found and the exception names fl_knol2's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
