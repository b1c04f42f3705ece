/*
 * Abstract binding for the voice-reading card layout. It exposes nine child views as final fields
 * plus a bindable click listener. The listener's setter is left to the implementations so each can
 * mark its own dirty bits and schedule a rebind. Static inflate and bind overloads without a
 * component use DataBindingUtil's default. They pass R.layout.layout_voice_reading to
 * ViewDataBinding, which returns the implementation for that layout.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public abstract class LayoutVoiceReadingBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Public so implementations can write it. Callers should go through setClick, because assigning
   * the field directly sets no dirty bit, requests no rebind and leaves the view unchanged.
   */
  @Bindable
  public View.OnClickListener mClick;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flStatusLayout;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final ProgressBar loadingStatusIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Each argument is supplied by the implementation from a fixed slot of its mapped array, so
   * parameter order here does not follow slot order.
   */
  public LayoutVoiceReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout flStatusLayout, ImageView ivStatusIcon, ImageView ivTopIcon,
      ProgressBar loadingStatusIcon, ProgressBar progressBar, AppCompatTextView tvContent,
      TextView tvRemainingTime, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flStatusLayout = flStatusLayout;
    this.ivStatusIcon = ivStatusIcon;
    this.ivTopIcon = ivTopIcon;
    this.loadingStatusIcon = loadingStatusIcon;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvRemainingTime = tvRemainingTime;
    this.tvStatus = tvStatus;
  }

  /**
   * In the implementations in this document, this stores the listener, marks it dirty and
   * schedules a rebind that attaches it to flStatusLayout.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the last stored listener. While a rebind is pending, the view may not have it yet.
    return mClick;
  }

  @NonNull
  public static LayoutVoiceReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component inflate. attachToRoot needs a non-null root to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVoiceReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVoiceReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVoiceReadingBinding>inflateInternal(inflater, R.layout.layout_voice_reading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVoiceReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root to a parent.
    return ViewDataBinding.<LayoutVoiceReadingBinding>inflateInternal(inflater, R.layout.layout_voice_reading, null, false, component);
  }

  public static LayoutVoiceReadingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_voice_reading, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoiceReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class data binding creates for the view.
    return (LayoutVoiceReadingBinding)bind(component, view, R.layout.layout_voice_reading);
  }
}
