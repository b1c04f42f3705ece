/*
 * Wraps the activity_demo_video_player_text layout, a frame layout root holding four linear
 * layouts, a recycler view and five text views plus a further LinearLayout under ll_dialog.
 * ActivityDemoVideoPlayerBinding builds this binding through bind on the view under its
 * include_text id, and it can also be inflated alone. bind resolves each required id once and
 * passes the results to the private constructor, so the fields are set only when every lookup
 * succeeds. The first absent view ends binding with a NullPointerException naming its id.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ActivityDemoVideoPlayerTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind casts the root once and uses that value for both fields.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Read as a LinearLayout, while ActivityDemoProVideoPlayerTextBinding reads the same
   * R.id.ll_dialog as a FrameLayout; each layout must keep its own widget type under this id, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llRecognizer;

  @NonNull
  public final LinearLayout llRecongBtn;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvTxt;

  @NonNull
  public final TextView tvTxtDialog;

  @NonNull
  public final TextView tvTxtReTitle;

  @NonNull
  public final TextView tvTxtRecognizer;

  @NonNull
  public final TextView tvTxtTip;

  private ActivityDemoVideoPlayerTextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull LinearLayout llDialog, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llRecognizer, @NonNull LinearLayout llRecongBtn,
      @NonNull LinearLayout llTwo, @NonNull RecyclerView rvMsg, @NonNull TextView tvTxt,
      @NonNull TextView tvTxtDialog, @NonNull TextView tvTxtReTitle,
      @NonNull TextView tvTxtRecognizer, @NonNull TextView tvTxtTip) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llDialog = llDialog;
    this.llOne = llOne;
    this.llRecognizer = llRecognizer;
    this.llRecongBtn = llRecongBtn;
    this.llTwo = llTwo;
    this.rvMsg = rvMsg;
    this.tvTxt = tvTxt;
    this.tvTxtDialog = tvTxtDialog;
    this.tvTxtReTitle = tvTxtReTitle;
    this.tvTxtRecognizer = tvTxtRecognizer;
    this.tvTxtTip = tvTxtTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoVideoPlayerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoVideoPlayerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done separately, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_demo_video_player_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoVideoPlayerTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so when a lookup returns null the break leaves id naming
    // that view; for example if the first ten views are found but tv_txt_tip is not, the message
    // names tv_txt_tip.
    missingId: {
      // Runs before any id is assigned or searched, so a root that is not a FrameLayout fails here
      // with a ClassCastException instead of the missing-view exception; this also covers the view
      // passed in from the including layout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_recognizer;
      LinearLayout llRecognizer = ViewBindings.findChildViewById(rootView, id);
      if (llRecognizer == null) {
        break missingId;
      }

      id = R.id.ll_recong_btn;
      LinearLayout llRecongBtn = ViewBindings.findChildViewById(rootView, id);
      if (llRecongBtn == null) {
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

      id = R.id.tv_txt_dialog;
      TextView tvTxtDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtDialog == null) {
        break missingId;
      }

      id = R.id.tv_txt_re_title;
      TextView tvTxtReTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtReTitle == null) {
        break missingId;
      }

      id = R.id.tv_txt_recognizer;
      TextView tvTxtRecognizer = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtRecognizer == null) {
        break missingId;
      }

      id = R.id.tv_txt_tip;
      TextView tvTxtTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtTip == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeed; rootView and flRoot receive the same
      // cast root.
      return new ActivityDemoVideoPlayerTextBinding((FrameLayout) rootView, flRoot, llDialog, llOne,
          llRecognizer, llRecongBtn, llTwo, rvMsg, tvTxt, tvTxtDialog, tvTxtReTitle,
          tvTxtRecognizer, tvTxtTip);
    }
    // id here is always the one whose lookup failed, because every break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
