/*
 * Gives typed access to five views of fragment_ixnoria_home_new: a background layout, two frame
 * containers, a title row and an image button. inflate builds the tree and passes its root to
 * bind. bind looks up each child in a fixed order and returns a binding only when all five are
 * present; otherwise it throws, naming the first missing ID.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Binding for fragment_ixnoria_home_new. The root must be a RelativeLayout, but that is only
 * checked at the constructor call after the five child lookups.
 */
public final class FragmentIxnoriaHomeNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mTrainHomeBg;

  @NonNull
  public final FrameLayout mTrainHomePage;

  @NonNull
  public final LinearLayout mTrainHomeTitle;

  @NonNull
  public final FrameLayout mTrainHomeWeb;

  @NonNull
  public final ImageView topRightAIBtn;

  /**
   * Private; bind supplies every argument after locating it.
   */
  private FragmentIxnoriaHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mTrainHomeBg, @NonNull FrameLayout mTrainHomePage,
      @NonNull LinearLayout mTrainHomeTitle, @NonNull FrameLayout mTrainHomeWeb,
      @NonNull ImageView topRightAIBtn) {
    this.rootView = rootView;
    this.mTrainHomeBg = mTrainHomeBg;
    this.mTrainHomePage = mTrainHomePage;
    this.mTrainHomeTitle = mTrainHomeTitle;
    this.mTrainHomeWeb = mTrainHomeWeb;
    this.topRightAIBtn = topRightAIBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxnoriaHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout attributes unresolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxnoriaHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params match its type. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ixnoria_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxnoriaHomeNewBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up so the failure message can name it.
    int id;
    missingId: {
      id = R.id.mTrainHomeBg;
      // Lookups run in the order Bg, Page, Title, Web, AI button, and the first null ends the
      // block.
      RelativeLayout mTrainHomeBg = ViewBindings.findChildViewById(rootView, id);
      if (mTrainHomeBg == null) {
        break missingId;
      }

      id = R.id.mTrainHomePage;
      FrameLayout mTrainHomePage = ViewBindings.findChildViewById(rootView, id);
      if (mTrainHomePage == null) {
        break missingId;
      }

      id = R.id.mTrainHomeTitle;
      LinearLayout mTrainHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTrainHomeTitle == null) {
        break missingId;
      }

      id = R.id.mTrainHomeWeb;
      FrameLayout mTrainHomeWeb = ViewBindings.findChildViewById(rootView, id);
      if (mTrainHomeWeb == null) {
        break missingId;
      }

      id = R.id.topRightAIBtn;
      ImageView topRightAIBtn = ViewBindings.findChildViewById(rootView, id);
      if (topRightAIBtn == null) {
        break missingId;
      }

      // If a child is missing, the missing-child error is thrown before the root's type is ever
      // checked.
      return new FragmentIxnoriaHomeNewBinding((RelativeLayout) rootView, mTrainHomeBg,
          mTrainHomePage, mTrainHomeTitle, mTrainHomeWeb, topRightAIBtn);
    }
    // If, say, mTrainHomeWeb is absent, id holds R.id.mTrainHomeWeb here and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
