/*
 * Binds a layout rooted at a FrameLayout that has two required Button children. Both inflate
 * overloads end in bind, which finds both buttons before it constructs the object and throws
 * naming the first one it cannot find.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ViewKLastNextOrRepeatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button lastBtnNext;

  @NonNull
  public final Button lastBtnRepeat;

  private ViewKLastNextOrRepeatBinding(@NonNull FrameLayout rootView,
      @NonNull Button lastBtnNext, @NonNull Button lastBtnRepeat) {
    this.rootView = rootView;
    this.lastBtnNext = lastBtnNext;
    this.lastBtnRepeat = lastBtnRepeat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKLastNextOrRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent, and adding it to a view hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKLastNextOrRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done separately. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_k_last_next_or_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKLastNextOrRepeatBinding bind(@NonNull View rootView) {
    int id;
    // last_btn_next is checked first, so if both buttons are missing the exception names
    // last_btn_next only, because id still holds that ID when the block is left.
    missingId: {
      id = R.id.last_btn_next;
      Button lastBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (lastBtnNext == null) {
        break missingId;
      }

      id = R.id.last_btn_repeat;
      Button lastBtnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (lastBtnRepeat == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, and it runs only once both buttons
      // have been found.
      return new ViewKLastNextOrRepeatBinding((FrameLayout) rootView, lastBtnNext, lastBtnRepeat);
    }
    // The numeric ID in id is converted to its resource name for the message, on the failure path
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
