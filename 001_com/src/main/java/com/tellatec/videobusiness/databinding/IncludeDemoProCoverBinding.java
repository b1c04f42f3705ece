/*
 * Binds the include_demo_pro_cover layout, rooted at a RelativeLayout, to nineteen typed fields.
 * inflate builds the tree from the layout and hands it to bind; bind fetches the ids one after
 * another under the root, and the private constructor runs only once every one of them was found.
 * The fields are final and set once, so an instance never changes its views. Each bind call
 * repeats all lookups itself; no state is kept between calls.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.ui.VideoPlayerProgressView;

public final class IncludeDemoProCoverBinding implements ViewBinding {
  /**
   * Same object that bind received, stored as a RelativeLayout so getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout demoLlDmExpand;

  @NonNull
  public final LinearLayout demoLlNode;

  @NonNull
  public final TextView demoTvVTitle;

  @NonNull
  public final LinearLayout llRecognizer;

  @NonNull
  public final LinearLayout llRecongBtn;

  @NonNull
  public final ImageView llRecongMic;

  /**
   * Must be a VideoPlayerProgressView or a subclass, because bind assigns the progress_view_1
   * lookup to that type.
   */
  @NonNull
  public final VideoPlayerProgressView progressView1;

  /**
   * First of eight ImageViews whose index matches the digit in their id, seek_iv_0 through
   * seek_iv_7.
   */
  @NonNull
  public final ImageView seekIv0;

  @NonNull
  public final ImageView seekIv1;

  @NonNull
  public final ImageView seekIv2;

  @NonNull
  public final ImageView seekIv3;

  @NonNull
  public final ImageView seekIv4;

  @NonNull
  public final ImageView seekIv5;

  @NonNull
  public final ImageView seekIv6;

  @NonNull
  public final ImageView seekIv7;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTxtReTitle;

  @NonNull
  public final TextView tvTxtRecognizer;

  @NonNull
  public final TextView tvTxtTip;

  /**
   * Only reachable from bind, after every argument has been found non-null.
   */
  private IncludeDemoProCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout demoLlDmExpand, @NonNull LinearLayout demoLlNode,
      @NonNull TextView demoTvVTitle, @NonNull LinearLayout llRecognizer,
      @NonNull LinearLayout llRecongBtn, @NonNull ImageView llRecongMic,
      @NonNull VideoPlayerProgressView progressView1, @NonNull ImageView seekIv0,
      @NonNull ImageView seekIv1, @NonNull ImageView seekIv2, @NonNull ImageView seekIv3,
      @NonNull ImageView seekIv4, @NonNull ImageView seekIv5, @NonNull ImageView seekIv6,
      @NonNull ImageView seekIv7, @NonNull TextView tvQuestion, @NonNull TextView tvTxtReTitle,
      @NonNull TextView tvTxtRecognizer, @NonNull TextView tvTxtTip) {
    this.rootView = rootView;
    this.demoLlDmExpand = demoLlDmExpand;
    this.demoLlNode = demoLlNode;
    this.demoTvVTitle = demoTvVTitle;
    this.llRecognizer = llRecognizer;
    this.llRecongBtn = llRecongBtn;
    this.llRecongMic = llRecongMic;
    this.progressView1 = progressView1;
    this.seekIv0 = seekIv0;
    this.seekIv1 = seekIv1;
    this.seekIv2 = seekIv2;
    this.seekIv3 = seekIv3;
    this.seekIv4 = seekIv4;
    this.seekIv5 = seekIv5;
    this.seekIv6 = seekIv6;
    this.seekIv7 = seekIv7;
    this.tvQuestion = tvQuestion;
    this.tvTxtReTitle = tvTxtReTitle;
    this.tvTxtRecognizer = tvTxtRecognizer;
    this.tvTxtTip = tvTxtTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDemoProCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a container, so the root's layout attributes produce no params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDemoProCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; false means inflate returns the
    // inflated RelativeLayout rather than parent, which bind depends on.
    View root = inflater.inflate(R.layout.include_demo_pro_cover, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDemoProCoverBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Ids are tried in the order below and bind stops at the first one missing, so a layout
    // lacking both demo_ll_node and tv_question names demo_ll_node.
    missingId: {
      id = R.id.demo_ll_dm_expand;
      LinearLayout demoLlDmExpand = ViewBindings.findChildViewById(rootView, id);
      if (demoLlDmExpand == null) {
        break missingId;
      }

      id = R.id.demo_ll_node;
      LinearLayout demoLlNode = ViewBindings.findChildViewById(rootView, id);
      if (demoLlNode == null) {
        break missingId;
      }

      id = R.id.demo_tv_v_title;
      TextView demoTvVTitle = ViewBindings.findChildViewById(rootView, id);
      if (demoTvVTitle == null) {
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

      id = R.id.ll_recong_mic;
      ImageView llRecongMic = ViewBindings.findChildViewById(rootView, id);
      if (llRecongMic == null) {
        break missingId;
      }

      id = R.id.progress_view_1;
      // A view under progress_view_1 of an unrelated class fails this assignment with
      // ClassCastException instead of reaching the missing-id message.
      VideoPlayerProgressView progressView1 = ViewBindings.findChildViewById(rootView, id);
      if (progressView1 == null) {
        break missingId;
      }

      // seek_iv_0 to seek_iv_7 are looked up in rising index order; with seek_iv_2 and seek_iv_6
      // both gone, seek_iv_2 is reported.
      id = R.id.seek_iv_0;
      ImageView seekIv0 = ViewBindings.findChildViewById(rootView, id);
      if (seekIv0 == null) {
        break missingId;
      }

      id = R.id.seek_iv_1;
      ImageView seekIv1 = ViewBindings.findChildViewById(rootView, id);
      if (seekIv1 == null) {
        break missingId;
      }

      id = R.id.seek_iv_2;
      ImageView seekIv2 = ViewBindings.findChildViewById(rootView, id);
      if (seekIv2 == null) {
        break missingId;
      }

      id = R.id.seek_iv_3;
      ImageView seekIv3 = ViewBindings.findChildViewById(rootView, id);
      if (seekIv3 == null) {
        break missingId;
      }

      id = R.id.seek_iv_4;
      ImageView seekIv4 = ViewBindings.findChildViewById(rootView, id);
      if (seekIv4 == null) {
        break missingId;
      }

      id = R.id.seek_iv_5;
      ImageView seekIv5 = ViewBindings.findChildViewById(rootView, id);
      if (seekIv5 == null) {
        break missingId;
      }

      id = R.id.seek_iv_6;
      ImageView seekIv6 = ViewBindings.findChildViewById(rootView, id);
      if (seekIv6 == null) {
        break missingId;
      }

      id = R.id.seek_iv_7;
      ImageView seekIv7 = ViewBindings.findChildViewById(rootView, id);
      if (seekIv7 == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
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

      // Last of the nineteen lookups; once it passes, every required view exists.
      id = R.id.tv_txt_tip;
      TextView tvTxtTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtTip == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a root of another type throws ClassCastException
      // here, even though all lookups succeeded.
      return new IncludeDemoProCoverBinding((RelativeLayout) rootView, demoLlDmExpand, demoLlNode,
          demoTvVTitle, llRecognizer, llRecongBtn, llRecongMic, progressView1, seekIv0, seekIv1,
          seekIv2, seekIv3, seekIv4, seekIv5, seekIv6, seekIv7, tvQuestion, tvTxtReTitle,
          tvTxtRecognizer, tvTxtTip);
    }
    // The numeric id becomes its package:type/entry name, e.g.
    // com.tellatec.videobusiness:id/demo_ll_node when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind without creating any instance; callers get either a fully bound object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
