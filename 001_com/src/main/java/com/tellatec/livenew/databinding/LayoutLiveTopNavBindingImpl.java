/*
 * Binds the top-nav layout from an array of root views into five slots. The id table puts the back
 * button and back label in slots 3 and 4, and the left container, options container and title take
 * slots 0 to 2 from the views themselves. The constructor casts the slots into the superclass
 * order, and the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.tellatec.livenew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellatec.livenew.R;

public class LayoutLiveTopNavBindingImpl extends LayoutLiveTopNavBinding {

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

    public LayoutLiveTopNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 5 covers slots 0 to 4 and must exceed every index in the table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private LayoutLiveTopNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.llLiveTopNavLeftContainer.setTag(null);
        this.llLiveTopNavOptions.setTag(null);
        // The three views without an id entry have their tags cleared after mapping; the two found
        // by id are left as they are.
        this.tvLiveTopNavTitle.setTag(null);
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
