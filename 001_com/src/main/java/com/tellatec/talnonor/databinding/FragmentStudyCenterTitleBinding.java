/*
 * Binds the fragment_study_center_title layout, whose root must be a ConstraintLayout, to an
 * ImageView and two TextViews found under it. inflate hands the inflated root to bind, which
 * checks the three ids in order. It throws a NullPointerException naming the first one missing, so
 * a returned holder has every field set.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R$id;
import com.tellatec.talnonor.R$layout;

public final class FragmentStudyCenterTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGotoOneVsOne;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FragmentStudyCenterTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGotoOneVsOne, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivGotoOneVsOne = ivGotoOneVsOne;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so bind receives this layout's root; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R$layout.fragment_study_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCenterTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // If iv_goto_one_vs_one is found but subTitle is not, id still equals R$id.subTitle when the
    // block breaks, and title is never looked up.
    missingId: {
      id = R$id.iv_goto_one_vs_one;
      ImageView ivGotoOneVsOne = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoOneVsOne == null) {
        break missingId;
      }

      id = R$id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R$id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a
      // ConstraintLayout.
      return new FragmentStudyCenterTitleBinding((ConstraintLayout) rootView, ivGotoOneVsOne,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
