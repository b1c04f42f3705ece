/*
 * Exposes the dialog_mx_answer_select layout's options list as a typed field. inflate and bind
 * hand the work to ViewDataBinding with the default binding component, which returns the concrete
 * binding for that layout; the cast narrows it to this type.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tellatec.talnonor.R;

/** Generated-binding form of dialog_mx_answer_select: its views by id; the mapper makes the Impl for the layout's tag. */
public abstract class DialogMxAnswerSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOptions;

  /**
   * Subclasses pass the view found for rvOptions; the field is final, so it stays fixed for this
   * binding's life.
   */
  protected DialogMxAnswerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOptions = rvOptions;
  }

  @NonNull
  public static DialogMxAnswerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the inflated root is also added to parent.
    return (DialogMxAnswerSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mx_answer_select, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMxAnswerSelectBinding bind(@NonNull View view) {
    return (DialogMxAnswerSelectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_mx_answer_select);
  }
}
