/*
 * Gives typed access to seven children of a layout rooted at a RelativeLayout: four ImageViews, a
 * Button, a nested RelativeLayout and a RecyclerView. The two inflate overloads inflate the layout
 * and pass the root to bind, and callers with an existing view can call bind directly. bind
 * resolves every child before the private constructor runs, so each final field holds a non-null
 * view once an instance exists.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ViewHotGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewHotGridBack;

  @NonNull
  public final ImageView viewHotGridBgIv;

  @NonNull
  public final Button viewHotGridNextBtn;

  @NonNull
  public final ImageView viewHotGridNextIv;

  @NonNull
  public final RelativeLayout viewHotGridNextRl;

  @NonNull
  public final ImageView viewHotGridPlay;

  @NonNull
  public final RecyclerView viewHotGridRv;

  private ViewHotGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView viewHotGridBack,
      @NonNull ImageView viewHotGridBgIv, @NonNull Button viewHotGridNextBtn,
      @NonNull ImageView viewHotGridNextIv, @NonNull RelativeLayout viewHotGridNextRl,
      @NonNull ImageView viewHotGridPlay, @NonNull RecyclerView viewHotGridRv) {
    this.rootView = rootView;
    this.viewHotGridBack = viewHotGridBack;
    this.viewHotGridBgIv = viewHotGridBgIv;
    this.viewHotGridNextBtn = viewHotGridNextBtn;
    this.viewHotGridNextIv = viewHotGridNextIv;
    this.viewHotGridNextRl = viewHotGridNextRl;
    this.viewHotGridPlay = viewHotGridPlay;
    this.viewHotGridRv = viewHotGridRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root is detached, and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params that match it, while attaching is
    // done just below. A true attachToParent with a null parent cannot be added to anything.
    View root = inflater.inflate(R.layout.view_hot_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotGridBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id. The first null result breaks out of the block with
    // that ID kept, so only the earliest missing child is reported; for example, a missing
    // view_hot_grid_next_btn stops the search before view_hot_grid_next_iv.
    missingId: {
      id = R.id.view_hot_grid_back;
      ImageView viewHotGridBack = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGridBack == null) {
        break missingId;
      }

      id = R.id.view_hot_grid_bg_iv;
      ImageView viewHotGridBgIv = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGridBgIv == null) {
        break missingId;
      }

      id = R.id.view_hot_grid_next_btn;
      // The generic lookup takes its type from this assignment. A view under this ID that is not a
      // Button throws ClassCastException here, not the missing-ID exception.
      Button viewHotGridNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGridNextBtn == null) {
        break missingId;
      }

      id = R.id.view_hot_grid_next_iv;
      ImageView viewHotGridNextIv = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGridNextIv == null) {
        break missingId;
      }

      id = R.id.view_hot_grid_next_rl;
      RelativeLayout viewHotGridNextRl = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGridNextRl == null) {
        break missingId;
      }

      id = R.id.view_hot_grid_play;
      ImageView viewHotGridPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGridPlay == null) {
        break missingId;
      }

      id = R.id.view_hot_grid_rv;
      // This is the last lookup, so a missing view_hot_grid_rv is reported only after the other
      // six children have been found.
      RecyclerView viewHotGridRv = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGridRv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast needs the layout root to be a
      // RelativeLayout.
      return new ViewHotGridBinding((RelativeLayout) rootView, viewHotGridBack, viewHotGridBgIv,
          viewHotGridNextBtn, viewHotGridNextIv, viewHotGridNextRl, viewHotGridPlay, viewHotGridRv);
    }
    // Runs only after a break, and turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
