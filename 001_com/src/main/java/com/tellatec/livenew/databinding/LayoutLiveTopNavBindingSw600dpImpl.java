/*
 * Binds the sw600dp variant of the top-nav layout with the same id table, slot count and casts as
 * LayoutLiveTopNavBindingImpl. That variant must therefore keep the same ids in slots 3 and 4 and
 * the same three views in slots 0 to 2 for the casts to hold. Its only state is a dirty flag set
 * by invalidateAll and cleared by executeBindings.
 */
package com.tellatec.livenew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellatec.livenew.R;

public class LayoutLiveTopNavBindingSw600dpImpl extends LayoutLiveTopNavBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_liveTopNav_backBtn, 3);
        sViewsWithIds.put(R.id.iv_liveTopNav_backText, 4);
    }

    public LayoutLiveTopNavBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five slots, 0 to 4, one above the highest table index.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private LayoutLiveTopNavBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order matches the default variant exactly: slots 3, 4, 0, 2 and 1 go into the
        // superclass parameters.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.llLiveTopNavLeftContainer.setTag(null);
        this.llLiveTopNavOptions.setTag(null);
        this.tvLiveTopNavTitle.setTag(null);
        // Stores this binding on every root, so a later bind on these views can find it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, because the layout has no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
