/*
 * Holds the root view and the live-state widgets passed to its public constructor as final fields,
 * so callers reach them without looking each one up again. Nothing here inflates or checks the
 * views, so whoever builds it must pass non-null ones, as the annotations ask. getRoot returns the
 * stored root as a plain View.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds ds_layout_live_state, which LiveStateView inflates into itself and looks up view by view.
 * The image is also its container, the view that LiveStateImageListener resizes.
 */
public final class LiveStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llLiveState;

  @NonNull
  public final TextView lvLiveStateDesc;

  @NonNull
  public final ImageView lvLiveStateImage;

  /**
   * No constructor parameter feeds this field: it is set from lvLiveStateImage, so both fields
   * always name the same ImageView.
   */
  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final Button lvLiveStateRetryBtn;

  @NonNull
  public final ProgressBar pvLiveStateLoading;

  public LiveStateBinding(@NonNull View rootView, @NonNull LinearLayout llLiveState,
      @NonNull TextView lvLiveStateDesc, @NonNull ImageView lvLiveStateImage,
      @NonNull Button lvLiveStateRetryBtn, @NonNull ProgressBar pvLiveStateLoading) {
    this.rootView = rootView;
    this.llLiveState = llLiveState;
    this.lvLiveStateDesc = lvLiveStateDesc;
    this.lvLiveStateImage = lvLiveStateImage;
    this.imageContainer = lvLiveStateImage;
    this.lvLiveStateRetryBtn = lvLiveStateRetryBtn;
    this.pvLiveStateLoading = pvLiveStateLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
