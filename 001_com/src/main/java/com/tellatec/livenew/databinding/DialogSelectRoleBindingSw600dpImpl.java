package com.tellatec.livenew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The sw600dp form of the layout binds the same views under the same ids.
 */
public class DialogSelectRoleBindingSw600dpImpl extends DialogSelectRoleBindingImpl {

    public DialogSelectRoleBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
