/*
 * Declares the data-binding type for the dialog_camp_add_assistant layout: a close icon, a title
 * image, a QR code image with its loading bar and an error text. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and both bind overloads reach
 * ViewDataBinding.bind with the same layout id; the forms without a component supply
 * DataBindingUtil's default one. A concrete subclass such as DialogCampAddAssistantBindingImpl
 * passes the resolved views to the constructor.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCampAddAssistantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView mIvTitle;

  @NonNull
  public final ProgressBar pbQrcodeLoading;

  @NonNull
  public final TextView tvQrcodeError;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * are stored as given and must already be resolved.
   */
  public DialogCampAddAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivQrcode, ImageView mIvTitle, ProgressBar pbQrcodeLoading,
      TextView tvQrcodeError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.mIvTitle = mIvTitle;
    this.pbQrcodeLoading = pbQrcodeLoading;
    this.tvQrcodeError = tvQrcodeError;
  }

  @NonNull
  public static DialogCampAddAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCampAddAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCampAddAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCampAddAssistantBinding>inflateInternal(inflater, com.tellatec.talnonor.R.layout.dialog_camp_add_assistant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCampAddAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCampAddAssistantBinding>inflateInternal(inflater, com.tellatec.talnonor.R.layout.dialog_camp_add_assistant, null, false, component);
  }

  public static DialogCampAddAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCampAddAssistantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding to build for view; the cast narrows the
    // ViewDataBinding it returns.
    return (DialogCampAddAssistantBinding)bind(component, view, com.tellatec.talnonor.R.layout.dialog_camp_add_assistant);
  }
}
