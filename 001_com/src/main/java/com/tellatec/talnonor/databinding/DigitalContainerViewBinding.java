/*
 * View binding for digital_container_view, whose root is the parent it is inflated into: inflate
 * adds the layout's views to the given parent and binds the parent itself. bind resolves four
 * views and two included layouts, handing each include to its own generated binding class, and
 * throws a NullPointerException naming the first id it cannot find.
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

import com.tellatec.archservice.databinding.LayoutDigitalBottomViewBinding;
import com.tellatec.archservice.databinding.LayoutDigitalTopViewBinding;
import com.tellatec.talnonor.R;

public final class DigitalContainerViewBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class because it is whatever parent the caller supplied or
   * passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clDigital;

  @NonNull
  public final LayoutDigitalTopViewBinding clDigitalInclude;

  @NonNull
  public final ConstraintLayout clSelf;

  @NonNull
  public final LayoutDigitalBottomViewBinding clSelfInclude;

  @NonNull
  public final TextView tvVideoConnect;

  @NonNull
  public final TextView tvVideoConnectMath;

  private DigitalContainerViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clDigital,
      @NonNull LayoutDigitalTopViewBinding clDigitalInclude, @NonNull ConstraintLayout clSelf,
      @NonNull LayoutDigitalBottomViewBinding clSelfInclude, @NonNull TextView tvVideoConnect,
      @NonNull TextView tvVideoConnectMath) {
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
  public static DigitalContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not a
    // returned view, is bound next.
    inflater.inflate(R.layout.digital_container_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DigitalContainerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clDigital;
      ConstraintLayout clDigital = ViewBindings.findChildViewById(rootView, id);
      if (clDigital == null) {
        break missingId;
      }

      id = R.id.clDigitalInclude;
      // Looked up as plain View; the typed wrapper comes from the include's own bind on the next
      // line.
      View clDigitalInclude = ViewBindings.findChildViewById(rootView, id);
      if (clDigitalInclude == null) {
        break missingId;
      }
      // The nested bind does its own id checks and can throw for views missing inside the included
      // layout.
      LayoutDigitalTopViewBinding binding_clDigitalInclude = LayoutDigitalTopViewBinding.bind(clDigitalInclude);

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
      LayoutDigitalBottomViewBinding binding_clSelfInclude = LayoutDigitalBottomViewBinding.bind(clSelfInclude);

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

      // rootView is stored without a cast, so any View type can be the root and no root cast can
      // fail here.
      return new DigitalContainerViewBinding(rootView, clDigital, binding_clDigitalInclude, clSelf,
          binding_clSelfInclude, tvVideoConnect, tvVideoConnectMath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
