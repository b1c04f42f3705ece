/*
 * Finds the Q&A dialog's two views once, by id, and gives them to the base binding. With no
 * variables or observed fields, rebinding does nothing.
 */
package com.tellatec.talnonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.talnonor.R;

/** Binds dialog_sr_qa: the views with ids, found once from the root; the layout binds no variables. */
public class DialogSrQaBindingImpl extends DialogSrQaBinding {
    /**
     * Slot 0 is the root, slot 1 is llSelfSpeaking and slot 2 is tvQuestion, the same order as the
     * casts in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSelfSpeaking, 1);
        sViewsWithIds.put(R.id.tvQuestion, 2);
    }

    public DialogSrQaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogSrQaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // With the root's layout tag cleared above, setRootTag records this binding on the root
        // view.
        setRootTag(root);
        // Only requests a rebind, and the empty executeBindings leaves the views unchanged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
