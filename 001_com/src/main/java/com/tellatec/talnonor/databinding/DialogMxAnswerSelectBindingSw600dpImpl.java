/*
 * Binds the sw600dp variant of dialog_mx_answer_select by reusing the parent constructor, whose id
 * map fits because that layout has the same ids.
 */
package com.tellatec.talnonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of layout-sw600dp/dialog_mx_answer_select, which holds the same views. */
public class DialogMxAnswerSelectBindingSw600dpImpl extends DialogMxAnswerSelectBindingImpl {
    public DialogMxAnswerSelectBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
