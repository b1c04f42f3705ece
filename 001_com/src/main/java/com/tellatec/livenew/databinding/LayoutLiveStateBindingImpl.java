/*
 * Binds the live-state layout from an array of root views into five slots. The id table places the
 * image, description and retry button in slots 2 to 4, and the wrapper and progress bar take slots
 * 0 and 1 from the views themselves. The constructor casts each slot into the superclass order,
 * and the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.tellatec.livenew.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellatec.livenew.R;

public class LayoutLiveStateBindingImpl extends LayoutLiveStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lv_liveState_image, 2);
        sViewsWithIds.put(R.id.lv_liveState_desc, 3);
        sViewsWithIds.put(R.id.lv_liveState_retryBtn, 4);
    }

    public LayoutLiveStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 5 is one more than the highest table index, 4; adding a view means raising this count
        // along with the table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private LayoutLiveStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // bindings[3] comes before bindings[2] because the superclass takes the description before
        // the image.
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (Button) bindings[4]
            , (ProgressBar) bindings[1]
            );
        this.llLiveStateWrapper.setTag(null);
        // Only slots 0 and 1 have their tags cleared, as those two are not reached by id.
        this.pvLiveStateLoading.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
