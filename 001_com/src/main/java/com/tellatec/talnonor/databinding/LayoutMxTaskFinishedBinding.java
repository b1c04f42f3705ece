/*
 * Binds a layout holding a picture and two text views to final fields. inflate() puts the views
 * straight into a given parent, which then becomes the binding's root. bind() resolves the three
 * children by id in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find, so a binding never holds a null field.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

import java.util.Objects;

public final class LayoutMxTaskFinishedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMxTaskFinishedPicture;

  @NonNull
  public final TextView tvMxTaskFinishedBackBtn;

  @NonNull
  public final TextView tvMxTaskFinishedCountdown;

  private LayoutMxTaskFinishedBinding(@NonNull View rootView,
      @NonNull ImageView ivMxTaskFinishedPicture, @NonNull TextView tvMxTaskFinishedBackBtn,
      @NonNull TextView tvMxTaskFinishedCountdown) {
    this.rootView = rootView;
    this.ivMxTaskFinishedPicture = ivMxTaskFinishedPicture;
    this.tvMxTaskFinishedBackBtn = tvMxTaskFinishedBackBtn;
    this.tvMxTaskFinishedCountdown = tvMxTaskFinishedCountdown;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view handed to bind(), which after inflate() is the caller's parent rather than
    // a new child.
    return rootView;
  }

  @NonNull
  public static LayoutMxTaskFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens, since the
    // views have no other container to be attached to.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent immediately and discards the returned view, because
    // parent alone is passed on to bind().
    inflater.inflate(R.layout.layout_mx_task_finished, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMxTaskFinishedBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw, skipping every later lookup and the constructor
    // call.
    missingId: {
      id = R.id.iv_mx_task_finished_picture;
      ImageView ivMxTaskFinishedPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMxTaskFinishedPicture == null) {
        break missingId;
      }

      id = R.id.tv_mx_task_finished_backBtn;
      TextView tvMxTaskFinishedBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMxTaskFinishedBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_mx_task_finished_countdown;
      TextView tvMxTaskFinishedCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvMxTaskFinishedCountdown == null) {
        break missingId;
      }

      return new LayoutMxTaskFinishedBinding(rootView, ivMxTaskFinishedPicture,
          tvMxTaskFinishedBackBtn, tvMxTaskFinishedCountdown);
    }
    // If the picture and the back button are found but the countdown text is not, id holds
    // R.id.tv_mx_task_finished_countdown and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
