/*
 * Abstract binding for the voice-reading like layout, holding two ImageViews and a bindable click
 * listener whose setter an implementation supplies. Static inflate overloads without a component
 * use DataBindingUtil's default component. They pass R.layout.layout_voice_reading_like to
 * ViewDataBinding to create the matching binding. The bind overloads wrap a view already inflated
 * from that layout.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public abstract class LayoutVoiceReadingLikeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written by the implementation's setClick. Assigning the field directly requests no rebind.
   */
  @Bindable
  public View.OnClickListener mClick;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLikeContent;

  /**
   * The two image views come from the implementation's mapped views.
   */
  public LayoutVoiceReadingLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLike, ImageView ivLikeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.ivLikeContent = ivLikeContent;
  }

  /**
   * Declared abstract so the implementation can mark its dirty state and rebind when the listener
   * changes.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the stored listener, which may not yet be applied to a view.
    return mClick;
  }

  @NonNull
  public static LayoutVoiceReadingLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component inflate. Attaching requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVoiceReadingLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVoiceReadingLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVoiceReadingLikeBinding>inflateInternal(inflater, R.layout.layout_voice_reading_like, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVoiceReadingLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attached, so the caller adds the returned root itself.
    return ViewDataBinding.<LayoutVoiceReadingLikeBinding>inflateInternal(inflater, R.layout.layout_voice_reading_like, null, false, component);
  }

  public static LayoutVoiceReadingLikeBinding bind(@NonNull View view) {
    // Uses the default component for a view inflated from layout_voice_reading_like.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoiceReadingLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so data binding builds the binding class for this layout.
    return (LayoutVoiceReadingLikeBinding)bind(component, view, R.layout.layout_voice_reading_like);
  }
}
