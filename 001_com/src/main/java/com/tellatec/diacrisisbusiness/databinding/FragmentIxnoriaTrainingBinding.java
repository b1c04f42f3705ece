/*
 * Wraps an inflated fragment_ixnoria_training view tree and exposes its required child views as
 * final fields. Callers get an instance from either inflate overload, which inflates the layout
 * and passes the root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up the children in a fixed order. It either builds the instance through the private
 * constructor or throws, naming the first ID it could not find. The field references are final, so
 * one instance stays valid for as long as its view tree is kept.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Binding for the fragment_ixnoria_training layout. All eleven child views are required, so a
 * constructed instance never holds a null field.
 */
public final class FragmentIxnoriaTrainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView holder2;

  @NonNull
  public final LinearLayout holder3;

  @NonNull
  public final ImageView holder4;

  @NonNull
  public final View holder5;

  @NonNull
  public final RelativeLayout holder8;

  @NonNull
  public final ImageView ivFragmentOpenIxnoria;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llFragmentOpenIxnoria;

  @NonNull
  public final ImageView mImageViewTop;

  @NonNull
  public final NestedScrollView nsFragmentIxnoriaTrainingNews;

  @NonNull
  public final TextView tvTitleDetail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentIxnoriaTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView holder2, @NonNull LinearLayout holder3, @NonNull ImageView holder4,
      @NonNull View holder5, @NonNull RelativeLayout holder8,
      @NonNull ImageView ivFragmentOpenIxnoria, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llFragmentOpenIxnoria, @NonNull ImageView mImageViewTop,
      @NonNull NestedScrollView nsFragmentIxnoriaTrainingNews, @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.holder2 = holder2;
    this.holder3 = holder3;
    this.holder4 = holder4;
    this.holder5 = holder5;
    this.holder8 = holder8;
    this.ivFragmentOpenIxnoria = ivFragmentOpenIxnoria;
    this.llFirst = llFirst;
    this.llFragmentOpenIxnoria = llFragmentOpenIxnoria;
    this.mImageViewTop = mImageViewTop;
    this.nsFragmentIxnoriaTrainingNews = nsFragmentIxnoriaTrainingNews;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxnoriaTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached until
    // the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxnoriaTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies its layout params; any attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.fragment_ixnoria_training, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxnoriaTrainingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup break straight to the throw after it, skipping the
    // return; at that point id holds the ID of the lookup that just failed.
    missingId: {
      id = R.id.holder2;
      // findChildViewById searches the views below the root and returns null when none carries the
      // ID, which takes the break.
      TextView holder2 = ViewBindings.findChildViewById(rootView, id);
      if (holder2 == null) {
        break missingId;
      }

      id = R.id.holder3;
      LinearLayout holder3 = ViewBindings.findChildViewById(rootView, id);
      if (holder3 == null) {
        break missingId;
      }

      id = R.id.holder4;
      ImageView holder4 = ViewBindings.findChildViewById(rootView, id);
      if (holder4 == null) {
        break missingId;
      }

      id = R.id.holder5;
      View holder5 = ViewBindings.findChildViewById(rootView, id);
      if (holder5 == null) {
        break missingId;
      }

      id = R.id.holder8;
      RelativeLayout holder8 = ViewBindings.findChildViewById(rootView, id);
      if (holder8 == null) {
        break missingId;
      }

      id = R.id.iv_fragment_open_ixnoria;
      ImageView ivFragmentOpenIxnoria = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentOpenIxnoria == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_fragment_open_ixnoria;
      LinearLayout llFragmentOpenIxnoria = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentOpenIxnoria == null) {
        break missingId;
      }

      id = R.id.mImageViewTop;
      ImageView mImageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewTop == null) {
        break missingId;
      }

      id = R.id.ns_fragment_ixnoria_training_news;
      NestedScrollView nsFragmentIxnoriaTrainingNews = ViewBindings.findChildViewById(rootView, id);
      if (nsFragmentIxnoriaTrainingNews == null) {
        break missingId;
      }

      id = R.id.tv_title_detail;
      TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentIxnoriaTrainingBinding((RelativeLayout) rootView, holder2, holder3,
          holder4, holder5, holder8, ivFragmentOpenIxnoria, llFirst, llFragmentOpenIxnoria,
          mImageViewTop, nsFragmentIxnoriaTrainingNews, tvTitleDetail);
    }
    // For example, if holder2 and holder3 are found but holder4 is not, id still equals
    // R.id.holder4 when the block is left, so the message carries the full resource name ending in
    // id/holder4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
