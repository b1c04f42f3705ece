/*
 * Gives typed access to the views of the activity_aiu_msg_list_new layout. inflate creates the
 * tree detached, adds it to parent on request, and passes it to bind. bind fetches nine required
 * children by id, one after another, and returns a binding only when none is missing. A missing
 * child stops the lookups at that point and is reported by resource name in a
 * NullPointerException, so callers never see a binding with absent views.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.aiu.view.AiuDanmuView;
import com.tellatec.videobusiness.aiu.view.FloatingMagnetView1;
import com.tellatec.videobusiness.view.AiuPersonHeadView;

/**
 * Fields are final and assigned once, so the binding stays tied to the tree it was bound from.
 */
public final class ActivityAiuMsgListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AiuDanmuView mAiuDanmuView;

  @NonNull
  public final AiuPersonHeadView mAiuPersonHeadView;

  @NonNull
  public final ConstraintLayout mCLBottom;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RelativeLayout mFrameLayoutBottom;

  @NonNull
  public final FloatingMagnetView1 mFrameLayoutBottom1;

  @NonNull
  public final FrameLayout mFrameLayoutTeacherSpeak;

  @NonNull
  public final ImageView mIvQRCodeOcclusion;

  @NonNull
  public final TextView mTvAiSpeaking;

  private ActivityAiuMsgListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AiuDanmuView mAiuDanmuView, @NonNull AiuPersonHeadView mAiuPersonHeadView,
      @NonNull ConstraintLayout mCLBottom, @NonNull FrameLayout mFrameLayout,
      @NonNull RelativeLayout mFrameLayoutBottom, @NonNull FloatingMagnetView1 mFrameLayoutBottom1,
      @NonNull FrameLayout mFrameLayoutTeacherSpeak, @NonNull ImageView mIvQRCodeOcclusion,
      @NonNull TextView mTvAiSpeaking) {
    this.rootView = rootView;
    this.mAiuDanmuView = mAiuDanmuView;
    this.mAiuPersonHeadView = mAiuPersonHeadView;
    this.mCLBottom = mCLBottom;
    this.mFrameLayout = mFrameLayout;
    this.mFrameLayoutBottom = mFrameLayoutBottom;
    this.mFrameLayoutBottom1 = mFrameLayoutBottom1;
    this.mFrameLayoutTeacherSpeak = mFrameLayoutTeacherSpeak;
    this.mIvQRCodeOcclusion = mIvQRCodeOcclusion;
    this.mTvAiSpeaking = mTvAiSpeaking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiuMsgListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiuMsgListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent, when given, is used for layout
    // parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_aiu_msg_list_new, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiuMsgListNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any null lookup, break leaves this block with id set to that view's id, which the message
    // after the block relies on.
    missingId: {
      id = R.id.mAiuDanmuView;
      AiuDanmuView mAiuDanmuView = ViewBindings.findChildViewById(rootView, id);
      if (mAiuDanmuView == null) {
        break missingId;
      }

      id = R.id.mAiuPersonHeadView;
      AiuPersonHeadView mAiuPersonHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mAiuPersonHeadView == null) {
        break missingId;
      }

      id = R.id.mCLBottom;
      ConstraintLayout mCLBottom = ViewBindings.findChildViewById(rootView, id);
      if (mCLBottom == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mFrameLayoutBottom;
      // findChildViewById returns the type the variable expects, so a view with this id of another
      // type would make the assignment throw ClassCastException rather than yield null. Here the
      // declared type is RelativeLayout, and the next one is FloatingMagnetView1.
      RelativeLayout mFrameLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutBottom == null) {
        break missingId;
      }

      id = R.id.mFrameLayoutBottom1;
      FloatingMagnetView1 mFrameLayoutBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutBottom1 == null) {
        break missingId;
      }

      id = R.id.mFrameLayoutTeacherSpeak;
      FrameLayout mFrameLayoutTeacherSpeak = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutTeacherSpeak == null) {
        break missingId;
      }

      id = R.id.mIvQRCodeOcclusion;
      ImageView mIvQRCodeOcclusion = ViewBindings.findChildViewById(rootView, id);
      if (mIvQRCodeOcclusion == null) {
        break missingId;
      }

      id = R.id.mTvAiSpeaking;
      TextView mTvAiSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (mTvAiSpeaking == null) {
        break missingId;
      }

      // Runs only after all nine views were found; the root is cast to RelativeLayout, which the
      // layout's root must be.
      return new ActivityAiuMsgListNewBinding((RelativeLayout) rootView, mAiuDanmuView,
          mAiuPersonHeadView, mCLBottom, mFrameLayout, mFrameLayoutBottom, mFrameLayoutBottom1,
          mFrameLayoutTeacherSpeak, mIvQRCodeOcclusion, mTvAiSpeaking);
    }
    // Turns the id left by the failed lookup into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
