/*
 * Binds the fragment_contents layout, a FrameLayout root around one RecyclerView, either by
 * inflating it in one step or by binding a view that is already inflated. Both inflate overloads
 * end in bind. bind looks up the list by id and, when it is absent, fails with the list's resource
 * name.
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

public final class FragmentContentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  private FragmentContentsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Only one view is required, so this is the only id the error message can ever name.
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // rootView itself is cast, not searched for. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentContentsBinding((FrameLayout) rootView, contentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
