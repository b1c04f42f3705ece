/*
 * Binds the activity_help_support layout, whose root is a RelativeLayout holding a header view and
 * a RecyclerView. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up both children by id, stops at the first one missing, and keeps all three views in final
 * fields for the caller.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityHelpSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeaderView accountHeader;

  @NonNull
  public final RecyclerView accountRecyclerView;

  private ActivityHelpSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeaderView accountHeader, @NonNull RecyclerView accountRecyclerView) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.accountRecyclerView = accountRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_header;
      CommonHeaderView accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.account_recycler_view;
      RecyclerView accountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException rather than later at use.
      return new ActivityHelpSupportBinding((RelativeLayout) rootView, accountHeader,
          accountRecyclerView);
    }
    // Only reached via break; the numeric id is turned into its resource name so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
