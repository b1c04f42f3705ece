/*
 * Binds the account management layout to typed references for its header, recycler list and a
 * linear layout. inflate creates the view and, if asked, attaches it to the given parent, then
 * bind looks up the three children by id. Binding fails on the first child that is absent, so a
 * returned binding always holds all three views.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityAccountManageBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so the layout root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeaderView accountHeader;

  @NonNull
  public final RecyclerView accountRecyclerView;

  @NonNull
  public final LinearLayout llSuccess;

  private ActivityAccountManageBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeaderView accountHeader, @NonNull RecyclerView accountRecyclerView,
      @NonNull LinearLayout llSuccess) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.accountRecyclerView = accountRecyclerView;
    this.llSuccess = llSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, so the returned binding always wraps the
    // inflated root. parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order header, recycler, llSuccess. The first null breaks out of the block
    // with id still set to that view.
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

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      // Binding a root view of any other type than RelativeLayout throws at this cast.
      return new ActivityAccountManageBinding((RelativeLayout) rootView, accountHeader,
          accountRecyclerView, llSuccess);
    }
    // Reports the missing view by its resource name inside a NullPointerException rather than
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
