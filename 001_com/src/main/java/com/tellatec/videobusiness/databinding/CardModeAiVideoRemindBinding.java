/*
 * Binds the card_mode_ai_video_remind layout: a RelativeLayout root holding cancel and replay
 * ImageViews, a MediaPlayer2View, an inner RelativeLayout, a TextView and a plain View. Both
 * inflate overloads funnel into bind, which resolves the six ids in order and either builds a
 * fully populated instance or throws naming the first id it could not find.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.utils.MediaPlayer2View;

public final class CardModeAiVideoRemindBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; the six child references are final and set only once,
   * by the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvCancel;

  @NonNull
  public final ImageView mIvReplay;

  @NonNull
  public final MediaPlayer2View mMediaPlayerView;

  @NonNull
  public final RelativeLayout mRelativeLayout;

  @NonNull
  public final TextView mVideoRemindTxt;

  /**
   * Declared as plain View, so any view class in the layout satisfies this field.
   */
  @NonNull
  public final View mViewClick;

  /**
   * Reachable only from bind, so each argument has already been checked for null.
   */
  private CardModeAiVideoRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mIvCancel, @NonNull ImageView mIvReplay,
      @NonNull MediaPlayer2View mMediaPlayerView, @NonNull RelativeLayout mRelativeLayout,
      @NonNull TextView mVideoRemindTxt, @NonNull View mViewClick) {
    this.rootView = rootView;
    this.mIvCancel = mIvCancel;
    this.mIvReplay = mIvReplay;
    this.mMediaPlayerView = mMediaPlayerView;
    this.mRelativeLayout = mRelativeLayout;
    this.mVideoRemindTxt = mVideoRemindTxt;
    this.mViewClick = mViewClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardModeAiVideoRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardModeAiVideoRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching; addView then attaches on request, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.card_mode_ai_video_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardModeAiVideoRemindBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.mIvCancel;
      ImageView mIvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mIvCancel == null) {
        break missingId;
      }

      id = R.id.mIvReplay;
      ImageView mIvReplay = ViewBindings.findChildViewById(rootView, id);
      if (mIvReplay == null) {
        break missingId;
      }

      id = R.id.mMediaPlayerView;
      // The found view must be a MediaPlayer2View or a subclass of it; otherwise the implicit cast
      // at this assignment throws.
      MediaPlayer2View mMediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mMediaPlayerView == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout;
      RelativeLayout mRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout == null) {
        break missingId;
      }

      id = R.id.mVideoRemindTxt;
      TextView mVideoRemindTxt = ViewBindings.findChildViewById(rootView, id);
      if (mVideoRemindTxt == null) {
        break missingId;
      }

      id = R.id.mViewClick;
      // Because the target type is View, this lookup can fail only if the id is missing, never
      // because of the view's class.
      View mViewClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewClick == null) {
        break missingId;
      }

      // All six lookups passed; the cast requires the layout root to be a RelativeLayout.
      return new CardModeAiVideoRemindBinding((RelativeLayout) rootView, mIvCancel, mIvReplay,
          mMediaPlayerView, mRelativeLayout, mVideoRemindTxt, mViewClick);
    }
    // Example: with mMediaPlayerView missing, mIvCancel and mIvReplay are found, id holds
    // R.id.mMediaPlayerView, and the exception text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
