/*
 * Binds the card_mode_class_exercise_msg layout, whose root is a FrameLayout rather than the
 * RelativeLayout used by the other cards. It holds seven child references: two RelativeLayouts,
 * two LinearLayouts, a head ImageView and two TextViews. inflate builds and optionally attaches
 * the tree, then bind resolves each id in order. bind either returns an instance with every field
 * set or throws on the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class CardModeClassExerciseMsgBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout mContentView;

  @NonNull
  public final ImageView mIvHeadView;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final LinearLayout mLlHeadView;

  @NonNull
  public final RelativeLayout mRelativeLayout;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvNameView;

  /**
   * Callers cannot reach this constructor; bind supplies views that have already passed its null
   * checks.
   */
  private CardModeClassExerciseMsgBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout mContentView, @NonNull ImageView mIvHeadView,
      @NonNull LinearLayout mLinearLayout, @NonNull LinearLayout mLlHeadView,
      @NonNull RelativeLayout mRelativeLayout, @NonNull TextView mTvContent,
      @NonNull TextView mTvNameView) {
    this.rootView = rootView;
    this.mContentView = mContentView;
    this.mIvHeadView = mIvHeadView;
    this.mLinearLayout = mLinearLayout;
    this.mLlHeadView = mLlHeadView;
    this.mRelativeLayout = mRelativeLayout;
    this.mTvContent = mTvContent;
    this.mTvNameView = mTvNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardModeClassExerciseMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardModeClassExerciseMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive LayoutParams here. If attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.card_mode_class_exercise_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardModeClassExerciseMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.mContentView;
      // Each lookup searches below rootView and casts to the variable's type, so a view of a
      // different class under a required id throws instead of returning null.
      RelativeLayout mContentView = ViewBindings.findChildViewById(rootView, id);
      if (mContentView == null) {
        break missingId;
      }

      id = R.id.mIvHeadView;
      ImageView mIvHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeadView == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.mLlHeadView;
      LinearLayout mLlHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mLlHeadView == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout;
      RelativeLayout mRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvNameView;
      TextView mTvNameView = ViewBindings.findChildViewById(rootView, id);
      if (mTvNameView == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the cast needs the layout's root element to be a
      // FrameLayout, or it throws ClassCastException.
      return new CardModeClassExerciseMsgBinding((FrameLayout) rootView, mContentView, mIvHeadView,
          mLinearLayout, mLlHeadView, mRelativeLayout, mTvContent, mTvNameView);
    }
    // Example: if mLlHeadView is absent, mContentView, mIvHeadView and mLinearLayout are found
    // first, id holds R.id.mLlHeadView, and the message ends with a name of the form
    // package:id/mLlHeadView. The later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
