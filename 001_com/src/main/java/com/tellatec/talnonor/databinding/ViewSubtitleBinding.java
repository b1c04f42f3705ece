/*
 * Binds view_subtitle, with a ConstraintLayout root, to two Lottie animation views, a
 * ReadableSubtitleTextView and a plain TextView. inflate produces the tree, and bind resolves the
 * four ids in order. It throws a NullPointerException naming the first one absent. Each field's
 * type is checked when its lookup result is assigned, so a view of a mismatched type fails with
 * ClassCastException.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.mimemex.view.ReadableSubtitleTextView;

public final class ViewSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivBall;

  @NonNull
  public final LottieAnimationView ivBox;

  @NonNull
  public final ReadableSubtitleTextView tvCurrentSubtitle;

  @NonNull
  public final TextView tvNextSubtitle;

  private ViewSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivBall, @NonNull LottieAnimationView ivBox,
      @NonNull ReadableSubtitleTextView tvCurrentSubtitle, @NonNull TextView tvNextSubtitle) {
    this.rootView = rootView;
    this.ivBall = ivBall;
    this.ivBox = ivBox;
    this.tvCurrentSubtitle = tvCurrentSubtitle;
    this.tvNextSubtitle = tvNextSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params without receiving the view. attachToParent true adds it
    // afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubtitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // id is updated before every lookup, so on a break it holds the missing one. For example,
    // without ivBox the search ends there and the message names ivBox.
    missingId: {
      id = R.id.ivBall;
      LottieAnimationView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.ivBox;
      LottieAnimationView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.tvCurrentSubtitle;
      // Assigned to ReadableSubtitleTextView, so the view under tvCurrentSubtitle must be that
      // class or a subclass.
      ReadableSubtitleTextView tvCurrentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSubtitle == null) {
        break missingId;
      }

      id = R.id.tvNextSubtitle;
      TextView tvNextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSubtitle == null) {
        break missingId;
      }

      // The root cast is the final step, so a non-ConstraintLayout root throws ClassCastException
      // after all four children were found.
      return new ViewSubtitleBinding((ConstraintLayout) rootView, ivBall, ivBox, tvCurrentSubtitle,
          tvNextSubtitle);
    }
    // The numeric id is resolved to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
