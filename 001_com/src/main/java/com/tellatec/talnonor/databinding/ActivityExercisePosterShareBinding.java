/*
 * Binds the activity_exercise_poster_share layout, whose root is a RelativeLayout, to five typed
 * child views: a fragment frame, a header, a bottom bar and two share texts. Both inflate
 * overloads end in bind, which finds each view by id in alphabetical order of the ids and stops at
 * the first one not found. Callers get either a binding whose fields are all set or an exception
 * naming the missing id.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityExercisePosterShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final CommonHeaderView noteHeaderView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvSharePyq;

  @NonNull
  public final TextView tvShareWx;

  private ActivityExercisePosterShareBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull CommonHeaderView noteHeaderView,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvSharePyq, @NonNull TextView tvShareWx) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.noteHeaderView = noteHeaderView;
    this.rlBottom = rlBottom;
    this.tvSharePyq = tvSharePyq;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, narrowed from View by the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityExercisePosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExercisePosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach off so that the returned view is its root and not parent;
    // attachToParent true then adds it by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_exercise_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExercisePosterShareBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only path to the exception below; a normal exit never
    // happens because the block ends in a return.
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.note_header_view;
      CommonHeaderView noteHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (noteHeaderView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_share_pyq;
      TextView tvSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      // Cast assumes the layout root is a RelativeLayout; passing a view of another type fails
      // here with ClassCastException after all lookups succeed.
      return new ActivityExercisePosterShareBinding((RelativeLayout) rootView, flFragment,
          noteHeaderView, rlBottom, tvSharePyq, tvShareWx);
    }
    // id still holds the id that failed, e.g. rl_bottom when the first two views exist but the
    // bottom bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
