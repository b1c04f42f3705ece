/*
 * Holds typed references to the views of the activity_user_info layout: a RelativeLayout root, a
 * CommonHeaderView, a RecyclerView and a TextView. Both inflate overloads build the layout and
 * hand its root to bind, which can also be called directly on an existing view tree. bind resolves
 * every child by resource id and constructs the object only after all three are found, so each
 * public field is non-null once an instance exists. The private constructor leaves these static
 * methods as the only entry points.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeaderView userHeader;

  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final TextView userSave;

  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeaderView userHeader, @NonNull RecyclerView userRecyclerView,
      @NonNull TextView userSave) {
    this.rootView = rootView;
    this.userHeader = userHeader;
    this.userRecyclerView = userRecyclerView;
    this.userSave = userSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true attachToParent requires a non-null parent, which is dereferenced here. The inflater
    // call above never attaches, so this addView is the only attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.user_header;
      CommonHeaderView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_recycler_view;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_save;
      TextView userSave = ViewBindings.findChildViewById(rootView, id);
      if (userSave == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((RelativeLayout) rootView, userHeader, userRecyclerView,
          userSave);
    }
    // Reached only through a break, with id holding the first lookup that failed: if user_header
    // resolves but user_recycler_view does not, the message names user_recycler_view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
