package com.tellatec.livenew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for fragment_live_im_input_view with no variables and no views but its root. */
public class FragmentLiveImInputViewBindingImpl extends FragmentLiveImInputViewBinding {
    public FragmentLiveImInputViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
