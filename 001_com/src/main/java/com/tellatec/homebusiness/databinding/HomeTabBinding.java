/*
 * Holds the single TextView of the home_tab layout, whose root is a RelativeLayout, so callers can
 * reach it without a lookup. inflate creates the layout, adds it to the parent only if asked and
 * passes it to bind. bind finds home_tab_tv under the root or throws a NullPointerException naming
 * that id.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class HomeTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeTabTv;

  private HomeTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView homeTabTv) {
    this.rootView = rootView;
    this.homeTabTv = homeTabTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_tab_tv;
      TextView homeTabTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTabTv == null) {
        break missingId;
      }

      return new HomeTabBinding((RelativeLayout) rootView, homeTabTv);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
