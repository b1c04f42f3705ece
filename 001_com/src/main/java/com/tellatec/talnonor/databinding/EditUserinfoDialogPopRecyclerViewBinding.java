/*
 * Binds the edit_userinfo_dialog_pop_recycler_view layout, whose LinearLayout root holds a single
 * RecyclerView. The inflate overloads produce the root and hand it to bind. bind requires that one
 * list and throws a NullPointerException naming its id when the list is absent.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class EditUserinfoDialogPopRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView editPopRecyclerView;

  private EditUserinfoDialogPopRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView editPopRecyclerView) {
    this.rootView = rootView;
    this.editPopRecyclerView = editPopRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserinfoDialogPopRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserinfoDialogPopRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned root as
    // the layout's own view, which bind needs. The root still takes its layout params from parent.
    View root = inflater.inflate(R.layout.edit_userinfo_dialog_pop_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserinfoDialogPopRecyclerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edit_pop_recycler_view;
      // findChildViewById searches only below rootView, so the list must be a descendant of the
      // root.
      RecyclerView editPopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (editPopRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException.
      return new EditUserinfoDialogPopRecyclerViewBinding((LinearLayout) rootView,
          editPopRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
