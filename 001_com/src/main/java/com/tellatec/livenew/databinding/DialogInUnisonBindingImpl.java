/*
 * Fills DialogInUnisonBinding from an inflated tree whose root is a ConstraintLayout. A static
 * table maps six child ids to slots, mapBindings fills those slots, and the private constructor
 * hands the views to the superclass in its own parameter order. With no variables or observed
 * fields, the dirty flag only marks a pending pass, and executeBindings clears it.
 */
package com.tellatec.livenew.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;
import com.tellatec.livenew.classroom.ui.view.CustomTextView;

public class DialogInUnisonBindingImpl extends DialogInUnisonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clLayout, 1);
        sViewsWithIds.put(R.id.ivIconName, 2);
        sViewsWithIds.put(R.id.tvNumber, 3);
        sViewsWithIds.put(R.id.ivDescTop, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        // Six mapped ids fill slots 1 to 6 and slot 0 holds the root, giving the 7 slots requested
        // below.
        sViewsWithIds.put(R.id.ivDescBottom, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogInUnisonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogInUnisonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is clLayout (slot 1), ivDescBottom (6), ivDescTop (4), ivIconName
        // (2), tvContent (5), tvNumber (3); each cast fails if the view at that id has another
        // type.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (CustomTextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
        // With nothing to bind, running the bindings only resets the flag; hasPendingBindings then
        // returns false until invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
