/*
 * Holds the title, content, cancel and confirm text views of the dialog_dbj_content layout as
 * public final fields, so callers set text and click handlers on them directly.
 */
package com.tellatec.uicomponent.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;

/** Binding of dialog_dbj_content (data-binding layout; the module's DataBinderMapperImpl makes its Impl). */
public abstract class DialogDbjContentBinding extends StaticViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0, as no observable
     * fields are tracked.
     */
    protected DialogDbjContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvContent, TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
