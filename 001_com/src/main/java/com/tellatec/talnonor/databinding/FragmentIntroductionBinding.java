/*
 * Binds the fragment_introduction layout, a FrameLayout root that contains one RecyclerView. The
 * inflate overloads create the root, and optionally attach it, then delegate to bind. bind
 * requires that single list and reports its resource name in a NullPointerException when the list
 * is absent.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvIntro;

  private FragmentIntroductionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvIntro) {
    this.rootView = rootView;
    this.rvIntro = rvIntro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the FrameLayout root itself, which bind
    // casts, rather than parent. The root still takes layout params from parent, and the add below
    // then attaches it.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_intro;
      // The lookup searches only below rootView, so the list must be a descendant of the root.
      RecyclerView rvIntro = ViewBindings.findChildViewById(rootView, id);
      if (rvIntro == null) {
        break missingId;
      }

      // rootView itself is cast, not searched for. A root of any type other than FrameLayout
      // throws ClassCastException here.
      return new FragmentIntroductionBinding((FrameLayout) rootView, rvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
