/*
 * Inflates or binds layout_view_lesson, a LinearLayout with a Button, an ImageView and a TextView,
 * exposed as final fields. Either inflate overload ends in bind, which looks the three children up
 * by id in a fixed order. It throws on the first one absent, so at most one missing id is reported
 * per call.
 */
package com.sydetra.component.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.component.player.R;

public final class LayoutViewLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button lessonBtn;

  @NonNull
  public final ImageView lessonImg;

  @NonNull
  public final TextView lessonTv;

  private LayoutViewLessonBinding(@NonNull LinearLayout rootView, @NonNull Button lessonBtn,
      @NonNull ImageView lessonImg, @NonNull TextView lessonTv) {
    this.rootView = rootView;
    this.lessonBtn = lessonBtn;
    this.lessonImg = lessonImg;
    this.lessonTv = lessonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; attaching is left to addView below, which
    // fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLessonBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of that child when leaving the block.
    int id;
    // Lookups run btn, img, tv; with lesson_img and lesson_tv both absent the break comes at
    // lesson_img, so only that name reaches the message.
    missingId: {
      id = R.id.lesson_btn;
      Button lessonBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessonBtn == null) {
        break missingId;
      }

      id = R.id.lesson_img;
      ImageView lessonImg = ViewBindings.findChildViewById(rootView, id);
      if (lessonImg == null) {
        break missingId;
      }

      id = R.id.lesson_tv;
      TextView lessonTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonTv == null) {
        break missingId;
      }

      // All three children are non-null here, matching the @NonNull fields.
      return new LayoutViewLessonBinding((LinearLayout) rootView, lessonBtn, lessonImg, lessonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
