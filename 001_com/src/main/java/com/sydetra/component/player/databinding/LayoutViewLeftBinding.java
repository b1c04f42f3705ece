/*
 * Inflates or binds layout_view_left, a LinearLayout root with an ImageView lock and a placeholder
 * View, and holds all three in final fields. Both inflate overloads route through bind, which
 * finds each child by id in turn and either builds the binding or throws, naming the first child
 * not found.
 */
package com.sydetra.component.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.component.player.R;

public final class LayoutViewLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftViewLock;

  @NonNull
  public final View leftViewPlaceholder;

  private LayoutViewLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftViewLock,
      @NonNull View leftViewPlaceholder) {
    this.rootView = rootView;
    this.leftViewLock = leftViewLock;
    this.leftViewPlaceholder = leftViewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLeftBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of that child when leaving the block.
    int id;
    missingId: {
      id = R.id.left_view_lock;
      ImageView leftViewLock = ViewBindings.findChildViewById(rootView, id);
      if (leftViewLock == null) {
        break missingId;
      }

      id = R.id.left_view_placeholder;
      // This child is typed as plain View, so any view class with this id passes, unlike the lock,
      // which is cast to ImageView on assignment.
      View leftViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (leftViewPlaceholder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root class
      // shows up as ClassCastException only when the ids are present.
      return new LayoutViewLeftBinding((LinearLayout) rootView, leftViewLock, leftViewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
