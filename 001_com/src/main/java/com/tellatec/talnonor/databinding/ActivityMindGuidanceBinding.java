/*
 * Wraps the activity_mind_guidance layout so callers reach its back button image, fragment
 * container and loading view through typed final fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind, which resolves all three children or
 * throws naming the first absent id. The binding holds the view references and no other state.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.practice.ui.view.HomeWorkLoadingView;

public final class ActivityMindGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBackBtn;

  @NonNull
  public final FragmentContainerView mindGuidanceFragment;

  @NonNull
  public final HomeWorkLoadingView pageLoading;

  /**
   * Private, so an instance exists only after bind has found every required child non-null.
   */
  private ActivityMindGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBackBtn, @NonNull FragmentContainerView mindGuidanceFragment,
      @NonNull HomeWorkLoadingView pageLoading) {
    this.rootView = rootView;
    this.ivTopBackBtn = ivTopBackBtn;
    this.mindGuidanceFragment = mindGuidanceFragment;
    this.pageLoading = pageLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMindGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMindGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params suited to
    // that parent without adding the view. The add happens below only on request, and a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_mind_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMindGuidanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_top_back_btn;
      ImageView ivTopBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackBtn == null) {
        break missingId;
      }

      id = R.id.mind_guidance_fragment;
      FragmentContainerView mindGuidanceFragment = ViewBindings.findChildViewById(rootView, id);
      if (mindGuidanceFragment == null) {
        break missingId;
      }

      id = R.id.page_loading;
      HomeWorkLoadingView pageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pageLoading == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivityMindGuidanceBinding((ConstraintLayout) rootView, ivTopBackBtn,
          mindGuidanceFragment, pageLoading);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like id/page_loading rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
