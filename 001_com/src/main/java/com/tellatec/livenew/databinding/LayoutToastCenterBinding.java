/*
 * Abstract binding for the centered toast layout, holding its holder view, hat image and tip text
 * as final fields. The shorter static inflate and bind overloads fill in DataBindingUtil's default
 * component and fall through to the deprecated overloads. Those pass R.layout.layout_toast_center
 * to ViewDataBinding, which inflates or wraps the view and returns the concrete subclass for that
 * layout.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public abstract class LayoutToastCenterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View holderView;

  @NonNull
  public final ImageView ivHat;

  @NonNull
  public final TextView tvTip;

  /**
   * Called by the implementation with views taken from its mapped slot array. The implementation
   * passes 0 for _localFieldCount because it observes no fields.
   */
  public LayoutToastCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View holderView, ImageView ivHat, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holderView = holderView;
    this.ivHat = ivHat;
    this.tvTip = tvTip;
  }

  @NonNull
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. When attachToRoot is true, root must be non-null to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToastCenterBinding>inflateInternal(inflater, R.layout.layout_toast_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches and has no parent for layout params, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<LayoutToastCenterBinding>inflateInternal(inflater, R.layout.layout_toast_center, null, false, component);
  }

  public static LayoutToastCenterBinding bind(@NonNull View view) {
    // For a view already inflated from layout_toast_center.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToastCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to build for this existing view.
    return (LayoutToastCenterBinding)bind(component, view, R.layout.layout_toast_center);
  }
}
