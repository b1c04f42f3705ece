/*
 * Binds the sw600dp variant through the base variant's constructor, so both variants need the same
 * view ids and types in the same slots.
 */
package com.tellatec.talnonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of layout-sw600dp/dialog_sr_qa, which holds the same views. */
public class DialogSrQaBindingSw600dpImpl extends DialogSrQaBindingImpl {
    public DialogSrQaBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
