/*
 * Binds the negative and positive TextViews of the audio_permission_dialog layout to typed fields
 * on an object whose root is a LinearLayout. inflate creates the tree and hands it to bind. bind
 * can also wrap a tree inflated elsewhere, and it returns only when both ids are present below the
 * root.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class AudioPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPermissionxNegative;

  @NonNull
  public final TextView tvPermissionxPositive;

  private AudioPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPermissionxNegative, @NonNull TextView tvPermissionxPositive) {
    this.rootView = rootView;
    this.tvPermissionxNegative = tvPermissionxNegative;
    this.tvPermissionxPositive = tvPermissionxPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_permission_dialog, parent, false);
    // parent is dereferenced only here. A null parent works while attachToParent is false and
    // fails when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPermissionDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run negative first, then positive, so when neither is present the error names
      // tv_permissionx_negative.
      id = R.id.tv_permissionx_negative;
      TextView tvPermissionxNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionxNegative == null) {
        break missingId;
      }

      id = R.id.tv_permissionx_positive;
      TextView tvPermissionxPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionxPositive == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root that also
      // lacks a child reports the missing id rather than a ClassCastException.
      return new AudioPermissionDialogBinding((LinearLayout) rootView, tvPermissionxNegative,
          tvPermissionxPositive);
    }
    // id still holds the last id tried, which is the missing one. The message is the fixed prefix
    // followed by its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
