/*
 * Declares the abstract binding for layout_voice_reading_result. It holds seven final view
 * references passed in by a subclass, and one bindable variable, a click listener kept in the
 * protected mClick. setClick is abstract so the subclass can record the change and schedule a
 * rebind, while getClick just returns the stored value. The inflate and bind factories end in
 * ViewDataBinding.inflateInternal or the library's bind with R.layout.layout_voice_reading_result.
 * They use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

/**
 * Binding of layout_voice_reading_result, written as the data-binding compiler writes it from the views
 * that its callers use.
 */
public abstract class LayoutVoiceReadingResultBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClick;

  @NonNull
  public final CardView cardMyPronunciation;

  @NonNull
  public final ImageView ivMyPronunciation;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final LinearLayout llScoreContainer;

  @NonNull
  public final TextView tvMyPronunciation;

  @NonNull
  public final TextView tvRetryRecord;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * The views arrive in the same order as slots 1 to 7 in LayoutVoiceReadingResultBindingImpl, and
   * _localFieldCount is 0 there.
   */
  protected LayoutVoiceReadingResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMyPronunciation,
      ImageView ivMyPronunciation,
      ImageView ivTopClose,
      LinearLayout llScoreContainer,
      TextView tvMyPronunciation,
      TextView tvRetryRecord,
      TextView tvTitleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMyPronunciation = cardMyPronunciation;
    this.ivMyPronunciation = ivMyPronunciation;
    this.ivTopClose = ivTopClose;
    this.llScoreContainer = llScoreContainer;
    this.tvMyPronunciation = tvMyPronunciation;
    this.tvRetryRecord = tvRetryRecord;
    this.tvTitleContent = tvTitleContent;
  }

  /**
   * Implementations store the listener in mClick and mark it dirty. Writing mClick directly would
   * skip the rebind, leaving the views with the old listener.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the last value given to setClick, or null before any call.
    return mClick;
  }

  @NonNull
  public static LayoutVoiceReadingResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVoiceReadingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoiceReadingResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<LayoutVoiceReadingResultBinding>inflateInternal(inflater, R.layout.layout_voice_reading_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVoiceReadingResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller adds the root to a container itself.
    return ViewDataBinding.<LayoutVoiceReadingResultBinding>inflateInternal(inflater, R.layout.layout_voice_reading_result, null, false, component);
  }

  public static LayoutVoiceReadingResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoiceReadingResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an inflated view by this layout id and casts it to this type.
    return (LayoutVoiceReadingResultBinding)bind(component, view, R.layout.layout_voice_reading_result);
  }
}
