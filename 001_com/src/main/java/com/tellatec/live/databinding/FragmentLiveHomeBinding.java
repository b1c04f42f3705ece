/*
 * Binds the fragment_live_home layout, a RelativeLayout root with one FrameLayout child,
 * mLiveHomePage, into a typed holder. inflate creates the layout without attaching, adds it to
 * parent when attachToParent is true, and binds it. bind finds mLiveHomePage by id and builds the
 * holder, or throws a NullPointerException naming that id.
 */
package com.tellatec.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.live.R;

public final class FragmentLiveHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mLiveHomePage;

  private FragmentLiveHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mLiveHomePage) {
    this.rootView = rootView;
    this.mLiveHomePage = mLiveHomePage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here while not attaching still lets parent supply the root's layout params.
    // Adding the view afterwards keeps the returned binding rooted at the layout, not the parent.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mLiveHomePage;
      FrameLayout mLiveHomePage = ViewBindings.findChildViewById(rootView, id);
      if (mLiveHomePage == null) {
        break missingId;
      }

      return new FragmentLiveHomeBinding((RelativeLayout) rootView, mLiveHomePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
