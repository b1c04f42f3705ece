package com.tellatec.livenew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for uikit_item_select_text_pop with no variables and no views but its root. */
public class UikitItemSelectTextPopBindingImpl extends UikitItemSelectTextPopBinding {
    public UikitItemSelectTextPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
