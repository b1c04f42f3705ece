package com.tellatec.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The sw600dp (tablet) form of dialog_custom_confirm: the same views as the phone form. */
public class DialogCustomConfirmBindingSw600dpImpl extends DialogCustomConfirmBindingImpl {
    public DialogCustomConfirmBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
