/*
 * Exposes the dialog_mx_issue_feedback layout's submit button, close icon and category list as
 * typed fields. inflate and bind go through ViewDataBinding with the default binding component,
 * which returns the concrete binding for that layout, and the cast narrows it to this type.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tellatec.talnonor.R;

/** Generated-binding form of dialog_mx_issue_feedback: its views by id; the mapper makes the Impl for the layout's tag. */
public abstract class DialogMxIssueFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * The three views arrive in the order btnSubmit, ivClose, rvCategories, matching the slots the
   * Impl passes.
   */
  protected DialogMxIssueFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSubmit, ImageView ivClose, RecyclerView rvCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.rvCategories = rvCategories;
  }

  @NonNull
  public static DialogMxIssueFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the root is also added to parent.
    return (DialogMxIssueFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mx_issue_feedback, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind wraps a view that was already inflated from this layout.
   */
  public static DialogMxIssueFeedbackBinding bind(@NonNull View view) {
    return (DialogMxIssueFeedbackBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_mx_issue_feedback);
  }
}
