/*
 * Binds the superiority intro layout, built from R.layout.introduce_ixnoria_training_superiority,
 * to an object exposing its image and title views. inflate creates the tree and passes it to bind.
 * bind finds holder7 and then tv_title and casts the root to LinearLayout. A missing child ends in
 * an exception naming its resource ID.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Typed handle on introduce_ixnoria_training_superiority. A successful bind leaves holder7 and
 * tvTitle non-null.
 */
public final class IntroduceIxnoriaTrainingSuperiorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView holder7;

  @NonNull
  public final TextView tvTitle;

  private IntroduceIxnoriaTrainingSuperiorityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView holder7, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.holder7 = holder7;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroduceIxnoriaTrainingSuperiorityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroduceIxnoriaTrainingSuperiorityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it there yet.
    View root = inflater.inflate(R.layout.introduce_ixnoria_training_superiority, parent, false);
    // Calling this with attachToParent true and a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroduceIxnoriaTrainingSuperiorityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order, so when both views are missing the message names holder7, the
    // first one checked.
    missingId: {
      id = R.id.holder7;
      ImageView holder7 = ViewBindings.findChildViewById(rootView, id);
      if (holder7 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new IntroduceIxnoriaTrainingSuperiorityBinding((LinearLayout) rootView, holder7,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so a failed tv_title lookup reports
    // a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
