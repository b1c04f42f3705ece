package com.tellatec.uicomponent.databinding;

import android.widget.FrameLayout;
import android.view.View;

import androidx.annotation.NonNull;

/** Binding of dialog_base_container (data-binding layout; the module's DataBinderMapperImpl makes its Impl). */
public abstract class DialogBaseContainerBinding extends StaticViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;

    protected DialogBaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
    }
}
