/*
 * Wraps the views of the activity_demo_pro_video_player_text layout in one object: a scroll view,
 * two text views, two image views, two frame layouts, two linear layouts and a recycler view, plus
 * the frame layout root. A caller either inflates the layout, which then calls bind, or hands an
 * already inflated root straight to bind. bind resolves every required id once and passes the
 * results to the private constructor, so later code reads the final fields instead of searching
 * the view tree again. If any required view is absent, no binding is built and a
 * NullPointerException names the first missing id.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ActivityDemoProVideoPlayerTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView demoSvLog;

  @NonNull
  public final TextView demoTvLog;

  /**
   * Holds the same object as rootView, because bind casts the root once and passes it for both
   * parameters.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivKnowledge;

  @NonNull
  public final ImageView ivKnowledge2;

  /**
   * Typed as a FrameLayout here, while ActivityDemoVideoPlayerTextBinding reads the same
   * R.id.ll_dialog as a LinearLayout, so each layout must keep its own widget type under that id
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout llDialog;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvTxt;

  private ActivityDemoProVideoPlayerTextBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView demoSvLog, @NonNull TextView demoTvLog, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivKnowledge, @NonNull ImageView ivKnowledge2,
      @NonNull FrameLayout llDialog, @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo,
      @NonNull RecyclerView rvMsg, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.demoSvLog = demoSvLog;
    this.demoTvLog = demoTvLog;
    this.flRoot = flRoot;
    this.ivKnowledge = ivKnowledge;
    this.ivKnowledge2 = ivKnowledge2;
    this.llDialog = llDialog;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.rvMsg = rvMsg;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoProVideoPlayerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no container to resolve against
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoProVideoPlayerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_demo_pro_video_player_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view still throws after the root has already joined the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDemoProVideoPlayerTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so after a break id still holds the id that failed:
    // if demo_sv_log is found but demo_tv_log is not, the message names demo_tv_log and no later
    // id is checked.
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

      // The root is taken by cast rather than by lookup; this cast only runs once the two earlier
      // views are found, so a root that is not a FrameLayout gives a ClassCastException only then.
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

      id = R.id.ll_dialog;
      FrameLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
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

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      return new ActivityDemoProVideoPlayerTextBinding((FrameLayout) rootView, demoSvLog, demoTvLog,
          flRoot, ivKnowledge, ivKnowledge2, llDialog, llOne, llTwo, rvMsg, tvTxt);
    }
    // Turns the numeric id back into its full resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
