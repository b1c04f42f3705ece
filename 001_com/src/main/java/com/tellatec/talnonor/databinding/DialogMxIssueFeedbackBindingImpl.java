/*
 * Finds the dialog_mx_issue_feedback views once from an inflated root: mapBindings fills a
 * four-slot array, with slot 0 the root and slots 1 to 3 the views that sViewsWithIds maps there,
 * and the private constructor passes those slots to the parent in field order. The layout binds
 * nothing, so the rebind hooks only schedule and report.
 */
package com.tellatec.talnonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.talnonor.R;

/** Binds dialog_mx_issue_feedback: the views with ids, found once from the root; the layout binds no variables. */
public class DialogMxIssueFeedbackBindingImpl extends DialogMxIssueFeedbackBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSubmit, 1);
        // The view id iv_close fills slot 2, which becomes the ivClose field.
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.rvCategories, 3);
    }

    public DialogMxIssueFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 counts the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogMxIssueFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
