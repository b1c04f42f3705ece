/*
 * Wires the raise-hand layout's roots to an ImageView and a TextView in the same way as the other
 * implementation of this base class, with no variables. Construction maps the two tagged views,
 * clears their tags, records the binding on every root and schedules a first rebind. Running
 * bindings does nothing but zero the dirty flags.
 */
package com.tellatec.livenew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutRaiseHandBindingSw600dpImpl extends LayoutRaiseHandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Begins all-ones. invalidateAll in the constructor sets it to 0x1, and executeBindings sets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public LayoutRaiseHandBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // With a null id map, the two slots are filled only from tagged views: slot 0 is the icon
        // and slot 1 is the text.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private LayoutRaiseHandBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Tags were used only for lookup during mapBindings and are cleared afterwards.
        this.ivRaiseHandIcon.setTag(null);
        this.tvRaiseHandText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted because there is no variable to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base constructor gets a count of 0, so no
        // change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
