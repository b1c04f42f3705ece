/*
 * Gives typed access to the views of the activity_aiu_msg_list layout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up ten required children by id in a fixed
 * order and builds the binding only when every one is found. The first id that is not found is
 * turned into its resource name and thrown as a NullPointerException, so a binding either has all
 * its views or is never created.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.aiu.aiumsg.CardAiTeacherMsgView;
import com.tellatec.videobusiness.aiu.view.VerticalSeekBar;

/**
 * Every view field is final and set once by the private constructor, so a binding always refers to
 * the views it was built from; to bind another tree, call bind again.
 */
public final class ActivityAiuMsgListBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final RelativeLayout llInput;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout mScrollBottomView;

  @NonNull
  public final TextView mTvScrollBottom;

  @NonNull
  public final VerticalSeekBar mVerticalSeekBar;

  @NonNull
  public final CardAiTeacherMsgView topOneData;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvEdittext;

  private ActivityAiuMsgListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBg,
      @NonNull RelativeLayout llInput, @NonNull ImageView mIvBg,
      @NonNull RecyclerView mRecyclerView, @NonNull LinearLayout mScrollBottomView,
      @NonNull TextView mTvScrollBottom, @NonNull VerticalSeekBar mVerticalSeekBar,
      @NonNull CardAiTeacherMsgView topOneData, @NonNull TextView tvBtn,
      @NonNull TextView tvEdittext) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.llInput = llInput;
    this.mIvBg = mIvBg;
    this.mRecyclerView = mRecyclerView;
    this.mScrollBottomView = mScrollBottomView;
    this.mTvScrollBottom = mTvScrollBottom;
    this.mVerticalSeekBar = mVerticalSeekBar;
    this.topOneData = topOneData;
    this.tvBtn = tvBtn;
    this.tvEdittext = tvEdittext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiuMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiuMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // The root is added by hand below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aiu_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiuMsgListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after it can report which view was absent.
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.ll_input;
      RelativeLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mScrollBottomView;
      LinearLayout mScrollBottomView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollBottomView == null) {
        break missingId;
      }

      id = R.id.mTvScrollBottom;
      TextView mTvScrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (mTvScrollBottom == null) {
        break missingId;
      }

      id = R.id.mVerticalSeekBar;
      VerticalSeekBar mVerticalSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mVerticalSeekBar == null) {
        break missingId;
      }

      id = R.id.top_one_data;
      CardAiTeacherMsgView topOneData = ViewBindings.findChildViewById(rootView, id);
      if (topOneData == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_edittext;
      TextView tvEdittext = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittext == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast expects the layout root to be a
      // RelativeLayout.
      return new ActivityAiuMsgListBinding((RelativeLayout) rootView, flBg, llInput, mIvBg,
          mRecyclerView, mScrollBottomView, mTvScrollBottom, mVerticalSeekBar, topOneData, tvBtn,
          tvEdittext);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tv_btn yields a
    // message ending in id/tv_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
