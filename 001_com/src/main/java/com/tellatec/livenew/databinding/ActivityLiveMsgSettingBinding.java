/*
 * Typed handle to the activity_live_msg_setting layout: a header view, an introduction TextView
 * and a RecyclerView of settings, each held as a final field set once by the constructor. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_live_msg_setting. The short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellatec.livenew.R;
import com.tellatec.uicomponent.CommonHeaderView;

public abstract class ActivityLiveMsgSettingBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvLiveMsgSettingSettings;

  @NonNull
  public final TextView tvLiveMsgSettingIntroduce;

  @NonNull
  public final CommonHeaderView vLiveMsgSettingHeader;

  /**
   * The parameter order must match the arguments in ActivityLiveMsgSettingBindingImpl, which
   * passes the settings list, the text and the header from slots 3, 2 and 1.
   */
  public ActivityLiveMsgSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLiveMsgSettingSettings, TextView tvLiveMsgSettingIntroduce,
      CommonHeaderView vLiveMsgSettingHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLiveMsgSettingSettings = rvLiveMsgSettingSettings;
    this.tvLiveMsgSettingIntroduce = tvLiveMsgSettingIntroduce;
    this.vLiveMsgSettingHeader = vLiveMsgSettingHeader;
  }

  @NonNull
  public static ActivityLiveMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, using the default component; the
    // caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveMsgSettingBinding>inflateInternal(inflater, R.layout.activity_live_msg_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root before returning; false only takes root's
    // layout params.
    return ViewDataBinding.<ActivityLiveMsgSettingBinding>inflateInternal(inflater, R.layout.activity_live_msg_setting, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one.
   */
  public static ActivityLiveMsgSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveMsgSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveMsgSettingBinding)bind(component, view, R.layout.activity_live_msg_setting);
  }
}
