/*
 * Holds typed references to the cancel and confirm text views of the delete_plan_confirm_dialog
 * layout under its LinearLayout root. Both inflate overloads create the view tree and pass it to
 * bind, which looks each child up by id and either builds the binding or throws if one is absent.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class DeletePlanConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteDialogCancel;

  @NonNull
  public final TextView deleteDialogConfirm;

  private DeletePlanConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteDialogCancel, @NonNull TextView deleteDialogConfirm) {
    this.rootView = rootView;
    this.deleteDialogCancel = deleteDialogCancel;
    this.deleteDialogConfirm = deleteDialogConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletePlanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletePlanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that root stays the inflated layout; passing
    // parent still lets the inflater build the root's layout parameters.
    View root = inflater.inflate(R.layout.delete_plan_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletePlanConfirmDialogBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view not
    // found; the labeled block lets every failure share one exit.
    missingId: {
      id = R.id.delete_dialog_cancel;
      TextView deleteDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogCancel == null) {
        break missingId;
      }

      id = R.id.delete_dialog_confirm;
      TextView deleteDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogConfirm == null) {
        break missingId;
      }

      // Reached only when both children were found; the root cast needs a LinearLayout.
      return new DeletePlanConfirmDialogBinding((LinearLayout) rootView, deleteDialogCancel,
          deleteDialogConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
