/*
 * Gives typed access to the two views of the Q&A dialog. Both fields are set once in the
 * constructor, and inflate or bind return an instance for a new or an existing view tree.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tellatec.talnonor.R;

/** Generated-binding form of dialog_sr_qa: its views by id; the mapper makes the Impl for the layout's tag. */
public abstract class DialogSrQaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSelfSpeaking;

  @NonNull
  public final TextView tvQuestion;

  protected DialogSrQaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llSelfSpeaking, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelfSpeaking = llSelfSpeaking;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static DialogSrQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Builds the view tree and the binding for this layout id with the default component.
    // attachToParent goes to the inflater.
    return (DialogSrQaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sr_qa, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSrQaBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the cast assumes the binding found for it is a
    // subclass of this type.
    return (DialogSrQaBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_sr_qa);
  }
}
