/*
 * Builds a typed holder for the home_layout_message layout: a RelativeLayout root with a
 * RecyclerView, a SwipeRefreshContainer and a CommonHeaderView beneath it. Both inflate overloads
 * inflate the layout unattached, add it to the parent only on request and pass the root to bind.
 * bind looks up each required child by id in turn. It either builds the holder or throws a
 * NullPointerException naming the first id it could not find. The private constructor sets the
 * fields once, and nothing reassigns them afterwards.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer;

public final class HomeLayoutMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView msgRecyclerView;

  @NonNull
  public final SwipeRefreshContainer msgRefreshView;

  @NonNull
  public final CommonHeaderView msgTitle;

  private HomeLayoutMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView msgRecyclerView, @NonNull SwipeRefreshContainer msgRefreshView,
      @NonNull CommonHeaderView msgTitle) {
    this.rootView = rootView;
    this.msgRecyclerView = msgRecyclerView;
    this.msgRefreshView = msgRefreshView;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still gives the root layout params generated by parent.
    // Adding it afterwards keeps the return value as the layout root rather than the parent.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_layout_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.msg_recycler_view;
      RecyclerView msgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerView == null) {
        break missingId;
      }

      id = R.id.msg_refresh_view;
      SwipeRefreshContainer msgRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (msgRefreshView == null) {
        break missingId;
      }

      id = R.id.msg_title;
      CommonHeaderView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException after all three lookups succeed.
      return new HomeLayoutMessageBinding((RelativeLayout) rootView, msgRecyclerView,
          msgRefreshView, msgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
