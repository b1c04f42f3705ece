package com.tellatec.uicomponent.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import androidx.annotation.NonNull;

/** Binding of dialog_custom_confirm (data-binding layout; the module's DataBinderMapperImpl makes its Impl). */
public abstract class DialogCustomConfirmBinding extends StaticViewDataBinding {
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final AppCompatTextView btnLeft;
    @NonNull
    public final AppCompatTextView btnRight;

    protected DialogCustomConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, TextView tvTitle, TextView tvSubtitle, AppCompatTextView btnLeft, AppCompatTextView btnRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
    }
}
