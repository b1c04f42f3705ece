/*
 * Inflates ds_layout_pk and wraps its root ConstraintLayout together with six child views found by
 * ID, so the PK screen reaches them as typed final fields. The constructor is private, so inflate
 * is the only way to build one. It inflates without attaching, optionally adds the root to the
 * parent, then looks up each required view in turn and either returns a complete binding or throws
 * naming the first missing ID. getRoot returns the root typed as ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.live.ui.view.GradientTextView;
import com.sydetra.aiclassroom.live.ui.view.LivePKProgressBarView;
import com.sydetra.aiclassroom.live.ui.view.PkGroupingView;
import com.sydetra.aiclassroom.live.ui.view.PkStimulateView;

/**
 * Binds ds_layout_pk: the team PK's two team panels, the score bar, the countdown, the close
 * button and the teacher's reminder.
 */
public final class PkFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvCloseView;

  @NonNull
  public final PkGroupingView mPkGroupViewLeft;

  @NonNull
  public final PkGroupingView mPkGroupViewRight;

  @NonNull
  public final PkStimulateView mPkStimulateView;

  @NonNull
  public final GradientTextView mTvCountDown;

  @NonNull
  public final LivePKProgressBarView pkProgressBarView;

  private PkFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvCloseView,
      @NonNull PkGroupingView mPkGroupViewLeft, @NonNull PkGroupingView mPkGroupViewRight,
      @NonNull PkStimulateView mPkStimulateView, @NonNull GradientTextView mTvCountDown,
      @NonNull LivePKProgressBarView pkProgressBarView) {
    this.rootView = rootView;
    this.mIvCloseView = mIvCloseView;
    this.mPkGroupViewLeft = mPkGroupViewLeft;
    this.mPkGroupViewRight = mPkGroupViewRight;
    this.mPkStimulateView = mPkStimulateView;
    this.mTvCountDown = mTvCountDown;
    this.pkProgressBarView = pkProgressBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, not the parent, which the
    // ConstraintLayout cast below relies on; attaching is done by hand next.
    View root = inflater.inflate(R.layout.ds_layout_pk, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    // id always holds the ID last looked up, so a failed lookup reports that very view; for
    // example, if mPkStimulateView is absent, the message names R.id.mPkStimulateView.
    int id = R.id.mIvCloseView;
    ImageView close = ViewBindings.findChildViewById(root, id);
    if (close != null) {
      id = R.id.mPkGroupViewLeft;
      PkGroupingView left = ViewBindings.findChildViewById(root, id);
      if (left != null) {
        id = R.id.mPkGroupViewRight;
        PkGroupingView right = ViewBindings.findChildViewById(root, id);
        if (right != null) {
          id = R.id.mPkStimulateView;
          PkStimulateView stimulate = ViewBindings.findChildViewById(root, id);
          if (stimulate != null) {
            id = R.id.mTvCountDown;
            GradientTextView countDown = ViewBindings.findChildViewById(root, id);
            if (countDown != null) {
              id = R.id.pk_progress_bar_view;
              LivePKProgressBarView progress = ViewBindings.findChildViewById(root, id);
              if (progress != null) {
                // The cast assumes the layout's root is a ConstraintLayout; any other root type
                // throws ClassCastException here.
                return new PkFragmentBinding((ConstraintLayout) root, close, left, right,
                    stimulate, countDown, progress);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returns null; getResourceName turns the numeric ID into its name.
    // A root already added to parent stays attached.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
