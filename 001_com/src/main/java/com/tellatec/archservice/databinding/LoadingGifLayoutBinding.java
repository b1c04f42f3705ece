/*
 * ViewBinding holding just a root view; the field is final, so getRoot returns the instance given
 * to the private constructor.
 */
package com.tellatec.archservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingGifLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LoadingGifLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
