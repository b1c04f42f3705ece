/*
 * Binds a layout rooted at a FrameLayout and exposes four required children: a
 * ClassExCountdown2Bar, a LinearLayout, a NestedScrollView and an ImageView. Inflating through
 * either overload and binding an existing view both go through bind. bind throws on the first
 * child it cannot find instead of returning a partly filled object.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.aiu.view.ClassExCountdown2Bar;

public final class ViewClassExerciseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClassExCountdown2Bar classExCountdown;

  @NonNull
  public final LinearLayout classExLl;

  @NonNull
  public final NestedScrollView classExSv;

  @NonNull
  public final ImageView classExTitleIv;

  private ViewClassExerciseBinding(@NonNull FrameLayout rootView,
      @NonNull ClassExCountdown2Bar classExCountdown, @NonNull LinearLayout classExLl,
      @NonNull NestedScrollView classExSv, @NonNull ImageView classExTitleIv) {
    this.rootView = rootView;
    this.classExCountdown = classExCountdown;
    this.classExLl = classExLl;
    this.classExSv = classExSv;
    this.classExTitleIv = classExTitleIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the inflated root, and attaching is done
    // separately below. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_class_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassExerciseBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. If, say, class_ex_countdown and class_ex_ll resolve but
    // class_ex_sv does not, the block breaks with id holding class_ex_sv, and class_ex_title_iv is
    // never searched.
    missingId: {
      id = R.id.class_ex_countdown;
      ClassExCountdown2Bar classExCountdown = ViewBindings.findChildViewById(rootView, id);
      if (classExCountdown == null) {
        break missingId;
      }

      id = R.id.class_ex_ll;
      LinearLayout classExLl = ViewBindings.findChildViewById(rootView, id);
      if (classExLl == null) {
        break missingId;
      }

      id = R.id.class_ex_sv;
      NestedScrollView classExSv = ViewBindings.findChildViewById(rootView, id);
      if (classExSv == null) {
        break missingId;
      }

      id = R.id.class_ex_title_iv;
      ImageView classExTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (classExTitleIv == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. It runs only after all four children have been found.
      return new ViewClassExerciseBinding((FrameLayout) rootView, classExCountdown, classExLl,
          classExSv, classExTitleIv);
    }
    // The numeric ID left in id is turned into its resource name, so the exception message shows
    // which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
