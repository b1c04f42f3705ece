/*
 * Binds the sw600dp variant of the layout through the base variant's constructor, so both variants
 * must keep the same view ids and types in the same slots.
 */
package com.tellatec.talnonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of layout-sw600dp/dialog_sr_challenge_success, which holds the same views. */
public class DialogSrChallengeSuccessBindingSw600dpImpl extends DialogSrChallengeSuccessBindingImpl {
    public DialogSrChallengeSuccessBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
