/*
 * Concrete binding for dialog_sign_reward. mapBindings puts the root ConstraintLayout in slot 0
 * and the four views with ids in slots 1 to 4, and the private constructor hands those slots to
 * the base class. The layout binds no variables. The constructor's invalidateAll sets dirty flag
 * 0x1 and requests a rebind, and executeBindings only clears the flags.
 */
package com.tellatec.livenew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public class DialogSignRewardBindingImpl extends DialogSignRewardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must match the bindings indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llGoldContainer, 1);
        sViewsWithIds.put(R.id.llMultipleContainer, 2);
        sViewsWithIds.put(R.id.llMultipleLayout, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSignRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers the root in slot 0 plus four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSignRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then ties this binding to the root view
        // so that lookups on it find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used here, so assigning it marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the 0x1 that
            // invalidateAll set.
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
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Just resets the flags, since no variable has to be written to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
