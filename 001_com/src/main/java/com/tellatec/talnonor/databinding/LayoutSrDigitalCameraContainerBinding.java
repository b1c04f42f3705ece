/*
 * Binds six views of a camera-container layout: two ConstraintLayouts, two views typed only as
 * View, and two text views. As with other merge-style bindings, inflate attaches the layout's
 * content directly to a required parent and binds against that parent, which then serves as the
 * root. bind looks the ids up one by one and builds the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

import java.util.Objects;

public final class LayoutSrDigitalCameraContainerBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind was called with; it is not
   * necessarily a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clDigital;

  /**
   * Typed as plain View, so any view class with this id is accepted; callers must cast to reach
   * anything beyond View.
   */
  @NonNull
  public final View clDigitalInclude;

  @NonNull
  public final ConstraintLayout clSelf;

  @NonNull
  public final View clSelfInclude;

  @NonNull
  public final TextView tvVideoConnect;

  @NonNull
  public final TextView tvVideoConnectMath;

  private LayoutSrDigitalCameraContainerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clDigital, @NonNull View clDigitalInclude,
      @NonNull ConstraintLayout clSelf, @NonNull View clSelfInclude,
      @NonNull TextView tvVideoConnect, @NonNull TextView tvVideoConnectMath) {
    this.rootView = rootView;
    this.clDigital = clDigital;
    this.clDigitalInclude = clDigitalInclude;
    this.clSelf = clSelf;
    this.clSelfInclude = clSelfInclude;
    this.tvVideoConnect = tvVideoConnect;
    this.tvVideoConnectMath = tvVideoConnectMath;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSrDigitalCameraContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because both the attach below and the lookups in bind
    // need a real container.
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null root without a flag attaches the inflated views to parent, so they become
    // its children immediately.
    inflater.inflate(R.layout.layout_sr_digital_camera_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSrDigitalCameraContainerBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error message can name the exact view that
    // was absent.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor call. With
    // lookups in field order, a missing clDigital is reported ahead of any later missing view.
    missingId: {
      id = R.id.clDigital;
      ConstraintLayout clDigital = ViewBindings.findChildViewById(rootView, id);
      if (clDigital == null) {
        break missingId;
      }

      id = R.id.clDigitalInclude;
      View clDigitalInclude = ViewBindings.findChildViewById(rootView, id);
      if (clDigitalInclude == null) {
        break missingId;
      }

      id = R.id.clSelf;
      ConstraintLayout clSelf = ViewBindings.findChildViewById(rootView, id);
      if (clSelf == null) {
        break missingId;
      }

      id = R.id.clSelfInclude;
      View clSelfInclude = ViewBindings.findChildViewById(rootView, id);
      if (clSelfInclude == null) {
        break missingId;
      }

      id = R.id.tvVideoConnect;
      TextView tvVideoConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoConnect == null) {
        break missingId;
      }

      id = R.id.tvVideoConnectMath;
      TextView tvVideoConnectMath = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoConnectMath == null) {
        break missingId;
      }

      // Reached only once all six lookups have returned non-null views.
      return new LayoutSrDigitalCameraContainerBinding(rootView, clDigital, clDigitalInclude, clSelf,
          clSelfInclude, tvVideoConnect, tvVideoConnectMath);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
