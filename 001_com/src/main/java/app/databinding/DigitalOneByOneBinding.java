/*
 * Only a holder: the public constructor stores views the caller already holds and checks none for
 * null, so the @NonNull annotations rely on the caller. getRoot returns the ConstraintLayout that
 * was passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydetra.aiclassroom.live.ui.view.DigitalCameraContainerView;

/**
 * Binds ds_layout_digital_one_by_one, whose views OneByOneDigitalFragment looks up itself: the
 * digital-human window, the countdown, the close button and the topic text or picture.
 */
public final class DigitalOneByOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DigitalCameraContainerView digitalCameraContainer;

  @NonNull
  public final FrameLayout flTimeBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout leftView;

  @NonNull
  public final TextView tvTimeDown;

  @NonNull
  public final TextView tvTimeFormat;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final ImageView tvTopicContentPic;

  /**
   * Public, so any caller can build one from views it already has; the arguments must follow the
   * field order, and a swapped pair of same-typed views such as tvTimeDown and tvTimeFormat would
   * still compile.
   */
  public DigitalOneByOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull DigitalCameraContainerView digitalCameraContainer, @NonNull FrameLayout flTimeBg,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout leftView,
      @NonNull TextView tvTimeDown, @NonNull TextView tvTimeFormat,
      @NonNull TextView tvTopicContent, @NonNull ImageView tvTopicContentPic) {
    this.rootView = rootView;
    this.digitalCameraContainer = digitalCameraContainer;
    this.flTimeBg = flTimeBg;
    this.ivClose = ivClose;
    this.leftView = leftView;
    this.tvTimeDown = tvTimeDown;
    this.tvTimeFormat = tvTimeFormat;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicContentPic = tvTopicContentPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
