/*
 * Exposes the dialog_mx_leave_confirm layout's continue and leave buttons as typed TextView
 * fields. inflate and bind go through ViewDataBinding with the default binding component, which
 * returns the concrete binding for that layout, and the cast narrows it to this type.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tellatec.talnonor.R;

/** Generated-binding form of dialog_mx_leave_confirm: its views by id; the mapper makes the Impl for the layout's tag. */
public abstract class DialogMxLeaveConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnLeave;

  /**
   * Subclasses pass btnContinue before btnLeave; both fields are final, so they stay fixed for the
   * binding's life.
   */
  protected DialogMxLeaveConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnContinue, TextView btnLeave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnLeave = btnLeave;
  }

  @NonNull
  public static DialogMxLeaveConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the root is also added to parent.
    return (DialogMxLeaveConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mx_leave_confirm, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMxLeaveConfirmBinding bind(@NonNull View view) {
    return (DialogMxLeaveConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_mx_leave_confirm);
  }
}
