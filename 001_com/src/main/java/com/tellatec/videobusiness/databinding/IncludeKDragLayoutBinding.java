/*
 * Binds the drag layout: five FloatingMagnetView fields, three ImageView fields and two
 * LinearLayout fields, all held as final references under a RelativeLayout root. bind checks the
 * ten ids one after another and builds the object only when all are present. The first absent id
 * ends the search and is thrown by name in a NullPointerException. The cover binding reaches this
 * class by calling bind on its drag_layout child, and both inflate overloads also end in bind.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.uicomponent.FloatingMagnetView;
import com.tellatec.videobusiness.R;

public final class IncludeKDragLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FloatingMagnetView comes from the uicomponent package; this binding only stores the reference
   * and configures nothing on it.
   */
  @NonNull
  public final FloatingMagnetView dragA1;

  @NonNull
  public final FloatingMagnetView dragA2;

  @NonNull
  public final FloatingMagnetView dragA3;

  @NonNull
  public final FloatingMagnetView dragA4;

  @NonNull
  public final FloatingMagnetView dragA5;

  @NonNull
  public final ImageView dragAa1;

  @NonNull
  public final ImageView dragAa2;

  @NonNull
  public final ImageView dragAa3;

  @NonNull
  public final LinearLayout llDragLeft;

  @NonNull
  public final LinearLayout llDragRight;

  /**
   * Private, so every instance comes from bind with all ten views already checked non-null.
   */
  private IncludeKDragLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingMagnetView dragA1, @NonNull FloatingMagnetView dragA2,
      @NonNull FloatingMagnetView dragA3, @NonNull FloatingMagnetView dragA4,
      @NonNull FloatingMagnetView dragA5, @NonNull ImageView dragAa1, @NonNull ImageView dragAa2,
      @NonNull ImageView dragAa3, @NonNull LinearLayout llDragLeft,
      @NonNull LinearLayout llDragRight) {
    this.rootView = rootView;
    this.dragA1 = dragA1;
    this.dragA2 = dragA2;
    this.dragA3 = dragA3;
    this.dragA4 = dragA4;
    this.dragA5 = dragA5;
    this.dragAa1 = dragAa1;
    this.dragAa2 = dragAa2;
    this.dragAa3 = dragAa3;
    this.llDragLeft = llDragLeft;
    this.llDragRight = llDragRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKDragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKDragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation time. The root is added to parent below only when
    // attachToParent is true, and that path throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.include_k_drag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKDragLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break happens it still holds the id that failed. For
    // example, it holds drag_a3 when the first two lookups succeed and the third returns null.
    int id;
    missingId: {
      id = R.id.drag_a1;
      // The result type is taken from the variable, so a view of another class under this id fails
      // with ClassCastException at this assignment.
      FloatingMagnetView dragA1 = ViewBindings.findChildViewById(rootView, id);
      if (dragA1 == null) {
        break missingId;
      }

      id = R.id.drag_a2;
      FloatingMagnetView dragA2 = ViewBindings.findChildViewById(rootView, id);
      if (dragA2 == null) {
        break missingId;
      }

      id = R.id.drag_a3;
      FloatingMagnetView dragA3 = ViewBindings.findChildViewById(rootView, id);
      if (dragA3 == null) {
        break missingId;
      }

      id = R.id.drag_a4;
      FloatingMagnetView dragA4 = ViewBindings.findChildViewById(rootView, id);
      if (dragA4 == null) {
        break missingId;
      }

      id = R.id.drag_a5;
      FloatingMagnetView dragA5 = ViewBindings.findChildViewById(rootView, id);
      if (dragA5 == null) {
        break missingId;
      }

      id = R.id.drag_aa1;
      ImageView dragAa1 = ViewBindings.findChildViewById(rootView, id);
      if (dragAa1 == null) {
        break missingId;
      }

      id = R.id.drag_aa2;
      ImageView dragAa2 = ViewBindings.findChildViewById(rootView, id);
      if (dragAa2 == null) {
        break missingId;
      }

      id = R.id.drag_aa3;
      ImageView dragAa3 = ViewBindings.findChildViewById(rootView, id);
      if (dragAa3 == null) {
        break missingId;
      }

      id = R.id.ll_drag_left;
      LinearLayout llDragLeft = ViewBindings.findChildViewById(rootView, id);
      if (llDragLeft == null) {
        break missingId;
      }

      id = R.id.ll_drag_right;
      LinearLayout llDragRight = ViewBindings.findChildViewById(rootView, id);
      if (llDragRight == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root class raises ClassCastException here,
      // after all ten lookups have passed.
      return new IncludeKDragLayoutBinding((RelativeLayout) rootView, dragA1, dragA2, dragA3, dragA4,
          dragA5, dragAa1, dragAa2, dragAa3, llDragLeft, llDragRight);
    }
    // getResourceName turns the saved id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
