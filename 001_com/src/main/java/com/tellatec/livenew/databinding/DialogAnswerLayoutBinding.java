/*
 * Typed handle to the dialog_answer_layout layout, holding its submit Button and its RecyclerView
 * as final fields set once in the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_answer_layout. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellatec.livenew.R;

public abstract class DialogAnswerLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button btSubmitAnswer;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Subclasses pass the two views already cast, the submit button first and the list second.
   */
  public DialogAnswerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmitAnswer, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmitAnswer = btSubmitAnswer;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static DialogAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerLayoutBinding>inflateInternal(inflater, R.layout.dialog_answer_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for the layout params of the
    // inflated root.
    return ViewDataBinding.<DialogAnswerLayoutBinding>inflateInternal(inflater, R.layout.dialog_answer_layout, root, attachToRoot, component);
  }

  public static DialogAnswerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the layout up by its id so the library can return the matching binding for an existing
    // view tree.
    return (DialogAnswerLayoutBinding)bind(component, view, R.layout.dialog_answer_layout);
  }
}
