/*
 * Abstract data-binding class for the dialog_talk_complete layout: its static inflate and bind
 * factories pass that layout id to ViewDataBinding, which builds the concrete subclass, and the
 * constructor keeps the eight looked-up views as public final fields. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one explicitly.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.talnonor.R;

public abstract class DialogTalkCompleteBinding extends ViewDataBinding {
  @NonNull
  public static DialogTalkCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so callers that configure none need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTalkCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The returned ViewDataBinding is cast here, so the layout must be the one generated for this
    // class; any other binding type makes the cast throw ClassCastException.
    return (DialogTalkCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_talk_complete, parent, attachToParent, component);
  }

  @NonNull
  public static DialogTalkCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTalkCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return (DialogTalkCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_talk_complete, null, false, component);
  }

  public static DialogTalkCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTalkCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating; the view must come from
    // dialog_talk_complete for the cast to succeed.
    return (DialogTalkCompleteBinding)ViewDataBinding.bind(component, view, R.layout.dialog_talk_complete);
  }

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView bowImageView;

  @NonNull
  public final AppCompatButton checkButton;

  @NonNull
  public final ImageView lightImageView;

  @NonNull
  public final FrameLayout loveContainer;

  /**
   * The concrete subclass fills this field from slot 0 of the mapped views, which is the layout's
   * root.
   */
  @NonNull
  public final ConstraintLayout mCompleteView;

  @NonNull
  public final FrameLayout starContainer;

  @NonNull
  public final ImageView wordImageView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0.
   */
  public DialogTalkCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView backButton, ImageView bowImageView, AppCompatButton checkButton,
                                   ImageView lightImageView, FrameLayout loveContainer, ConstraintLayout mCompleteView,
                                   FrameLayout starContainer, ImageView wordImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bowImageView = bowImageView;
    this.checkButton = checkButton;
    this.lightImageView = lightImageView;
    this.loveContainer = loveContainer;
    this.mCompleteView = mCompleteView;
    this.starContainer = starContainer;
    this.wordImageView = wordImageView;
  }
}
