/*
 * Binding that holds only a root view, created through the static bind factory and returned
 * unchanged by getRoot.
 */
package com.tellatec.archservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomEmptyViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CustomEmptyViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomEmptyViewBinding bind(@NonNull View rootView) {
        return new CustomEmptyViewBinding(rootView);
    }
}
