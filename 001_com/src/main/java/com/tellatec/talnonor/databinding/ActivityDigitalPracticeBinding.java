/*
 * Gives typed access to the views of the activity_digital_practice layout: a fragment container, a
 * HomeWorkLoadingView, a back image, a back text and a title. inflate creates the tree and always
 * routes through bind, which also serves a tree built elsewhere. bind resolves each id in
 * alphabetical order of the ids and builds the binding only once all five are found, so a caller
 * never sees a binding with a null view.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.practice.ui.view.HomeWorkLoadingView;

public final class ActivityDigitalPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvStudy1v1DigitalFragment;

  @NonNull
  public final HomeWorkLoadingView fcvStudy1v1DigitalLoading;

  @NonNull
  public final ImageView ivStudy1v1digitalBackBtn;

  @NonNull
  public final TextView tvStudy1v1digitalBackText;

  @NonNull
  public final TextView tvStudy1v1digitalTitle;

  private ActivityDigitalPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvStudy1v1DigitalFragment,
      @NonNull HomeWorkLoadingView fcvStudy1v1DigitalLoading,
      @NonNull ImageView ivStudy1v1digitalBackBtn, @NonNull TextView tvStudy1v1digitalBackText,
      @NonNull TextView tvStudy1v1digitalTitle) {
    this.rootView = rootView;
    this.fcvStudy1v1DigitalFragment = fcvStudy1v1DigitalFragment;
    this.fcvStudy1v1DigitalLoading = fcvStudy1v1DigitalLoading;
    this.ivStudy1v1digitalBackBtn = ivStudy1v1digitalBackBtn;
    this.tvStudy1v1digitalBackText = tvStudy1v1digitalBackText;
    this.tvStudy1v1digitalTitle = tvStudy1v1digitalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off lets the parent's layout params apply to the root
    // while the returned view stays the layout's own root, which bind needs; the parent is
    // attached by hand just after.
    View root = inflater.inflate(R.layout.activity_digital_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id names the first view not found; e.g.
    // with the fragment container present but the loading view absent, id is
    // fcv_study_1v1Digital_loading when control leaves the block.
    missingId: {
      id = R.id.fcv_study_1v1Digital_fragment;
      FragmentContainerView fcvStudy1v1DigitalFragment = ViewBindings.findChildViewById(rootView, id);
      if (fcvStudy1v1DigitalFragment == null) {
        break missingId;
      }

      id = R.id.fcv_study_1v1Digital_loading;
      HomeWorkLoadingView fcvStudy1v1DigitalLoading = ViewBindings.findChildViewById(rootView, id);
      if (fcvStudy1v1DigitalLoading == null) {
        break missingId;
      }

      id = R.id.iv_study_1v1digital_backBtn;
      ImageView ivStudy1v1digitalBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivStudy1v1digitalBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_study_1v1digital_backText;
      TextView tvStudy1v1digitalBackText = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy1v1digitalBackText == null) {
        break missingId;
      }

      id = R.id.tv_study_1v1digital_title;
      TextView tvStudy1v1digitalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy1v1digitalTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so the constructor never gets null.
      return new ActivityDigitalPracticeBinding((ConstraintLayout) rootView,
          fcvStudy1v1DigitalFragment, fcvStudy1v1DigitalLoading, ivStudy1v1digitalBackBtn,
          tvStudy1v1digitalBackText, tvStudy1v1digitalTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry text, so the failure names
    // the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
