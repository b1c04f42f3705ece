/*
 * Concrete binding for item_mx_issue_category. The constructor collects views through mapBindings
 * into a four-slot array: slot 0 is the ConstraintLayout root and slots 1 to 3 are the views in
 * the static id table. It passes them to the parent class, tags the root and schedules a rebind.
 * No view value depends on a variable here, so binding only tracks a dirty flag that
 * executeBindings clears.
 */
package com.tellatec.talnonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.mingxi.ui.view.MxFlowLayout;

public class ItemMxIssueCategoryBindingImpl extends ItemMxIssueCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The numbers must match the indices
        // read in the private constructor; for example, R.id.flTags goes to slot 3, which is cast
        // to MxFlowLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vIndicator, 1);
        sViewsWithIds.put(R.id.tvCategoryTitle, 2);
        sViewsWithIds.put(R.id.flTags, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMxIssueCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMxIssueCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (MxFlowLayout) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit, so hasPendingBindings
                // stays true until executeBindings runs.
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
            // Resetting the flag is all this does; there is no view update to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
