/*
 * Builds the dialog_magic_list binding: mapBindings fills a five-slot array from the inflated
 * tree, slots 1–4 go to the superclass by fixed index, and slot 0 is kept as the ConstraintLayout
 * root. No variables or observables exist, so the dirty-flag methods only mark and clear pending
 * state and never touch views.
 */
package com.tellatec.livenew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public class DialogMagicListBindingImpl extends DialogMagicListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The id-to-slot map that mapBindings uses. tvMagicListMagicCoinValue maps to 3, so
        // bindings[3] is cast to TextView and stored in that field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMagicListMagicBoxValue, 1);
        sViewsWithIds.put(R.id.tvMagicListMagicCardValue, 2);
        sViewsWithIds.put(R.id.tvMagicListMagicCoinValue, 3);
        sViewsWithIds.put(R.id.viewMagicListMagicCoinBg, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMagicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 5 is the root slot plus four id-carrying views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogMagicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameter order, otherwise views would land in
        // the wrong fields or fail their casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Requires the layout root to be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the plain tag left on the root for mapping. The binding itself is then stored by
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough, because nonzero is all hasPendingBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that writers use, so the answer is consistent
            // across threads.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // The only work a rebind does here is resetting the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
