/*
 * Gives typed access to the views of the activity_tseries layout: a RelativeLayout root, a
 * FrameLayout and a CommonVideoPlayerUi. Both inflate methods end in bind, and a caller holding an
 * inflated root can call bind directly. bind looks up each required child by id and casts it. It
 * stops at the first absent child and throws, and otherwise returns a holder whose fields are
 * final and non-null.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.alvobex.videoliveui.CommonVideoPlayerUi;

public final class ActivityTseriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up as a child: bind casts the root itself into this field, so llRoot and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final FrameLayout throwUi;

  @NonNull
  public final CommonVideoPlayerUi videoUi;

  private ActivityTseriesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llRoot,
      @NonNull FrameLayout throwUi, @NonNull CommonVideoPlayerUi videoUi) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.throwUi = throwUi;
    this.videoUi = videoUi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTseriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching happens in the next step, so with a null parent and attachToParent true, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTseriesBinding bind(@NonNull View rootView) {
    RelativeLayout llRoot = (RelativeLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it holding the resource of the child that
    // was not found.
    missingId: {
      id = R.id.throwUi;
      FrameLayout throwUi = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (throwUi == null) {
        break missingId;
      }

      id = R.id.videoUi;
      CommonVideoPlayerUi videoUi = (CommonVideoPlayerUi) ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }

      return new ActivityTseriesBinding((RelativeLayout) rootView, llRoot, throwUi, videoUi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
