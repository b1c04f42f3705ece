/*
 * Wraps an inflated fragment_ixnoria_training_viewpager_tab tree and exposes five
 * TrainingImageView fields and two RelativeLayout fields. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the seven children in a fixed order, the five
 * image views first. It then either creates the instance or throws for the first missing ID. The
 * private constructor only stores references, so all checking happens in bind.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;
import com.tellatec.diacrisisbusiness.home.ui.TrainingImageView;

/**
 * Binding for fragment_ixnoria_training_viewpager_tab. It has five TrainingImageView children
 * and two RelativeLayouts, all required, under a LinearLayout root.
 */
public final class FragmentIxnoriaTrainingViewpagerTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view found for this ID is not a TrainingImageView, the assignment in bind fails with
   * ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final TrainingImageView trainingImageView1;

  @NonNull
  public final TrainingImageView trainingImageView2;

  @NonNull
  public final TrainingImageView trainingImageView3;

  @NonNull
  public final TrainingImageView trainingImageView4;

  @NonNull
  public final TrainingImageView trainingImageView5;

  @NonNull
  public final RelativeLayout trainingViewNei;

  @NonNull
  public final RelativeLayout trainingViewWai;

  /**
   * Called only by bind, after all seven lookups have returned non-null views.
   */
  private FragmentIxnoriaTrainingViewpagerTabBinding(@NonNull LinearLayout rootView,
      @NonNull TrainingImageView trainingImageView1, @NonNull TrainingImageView trainingImageView2,
      @NonNull TrainingImageView trainingImageView3, @NonNull TrainingImageView trainingImageView4,
      @NonNull TrainingImageView trainingImageView5, @NonNull RelativeLayout trainingViewNei,
      @NonNull RelativeLayout trainingViewWai) {
    this.rootView = rootView;
    this.trainingImageView1 = trainingImageView1;
    this.trainingImageView2 = trainingImageView2;
    this.trainingImageView3 = trainingImageView3;
    this.trainingImageView4 = trainingImageView4;
    this.trainingImageView5 = trainingImageView5;
    this.trainingViewNei = trainingViewNei;
    this.trainingViewWai = trainingViewWai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxnoriaTrainingViewpagerTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxnoriaTrainingViewpagerTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the addView below adds the
    // root to parent before bind runs.
    View root = inflater.inflate(R.layout.fragment_ixnoria_training_viewpager_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxnoriaTrainingViewpagerTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, past the return, to the throw; id always holds
    // the ID checked last.
    missingId: {
      id = R.id.training_imageView1;
      // findChildViewById searches the views below the root and yields null when none has the ID.
      TrainingImageView trainingImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (trainingImageView1 == null) {
        break missingId;
      }

      id = R.id.training_imageView2;
      TrainingImageView trainingImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (trainingImageView2 == null) {
        break missingId;
      }

      id = R.id.training_imageView3;
      TrainingImageView trainingImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (trainingImageView3 == null) {
        break missingId;
      }

      id = R.id.training_imageView4;
      TrainingImageView trainingImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (trainingImageView4 == null) {
        break missingId;
      }

      id = R.id.training_imageView5;
      TrainingImageView trainingImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (trainingImageView5 == null) {
        break missingId;
      }

      id = R.id.training_view_nei;
      RelativeLayout trainingViewNei = ViewBindings.findChildViewById(rootView, id);
      if (trainingViewNei == null) {
        break missingId;
      }

      id = R.id.training_view_wai;
      RelativeLayout trainingViewWai = ViewBindings.findChildViewById(rootView, id);
      if (trainingViewWai == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentIxnoriaTrainingViewpagerTabBinding((LinearLayout) rootView,
          trainingImageView1, trainingImageView2, trainingImageView3, trainingImageView4,
          trainingImageView5, trainingViewNei, trainingViewWai);
    }
    // For example, if all five image views are found but training_view_nei is missing, id equals
    // R.id.training_view_nei, so the message names it, and training_view_wai is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
