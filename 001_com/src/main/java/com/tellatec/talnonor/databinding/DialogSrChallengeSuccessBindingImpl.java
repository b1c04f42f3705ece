/*
 * Locates the six views of the challenge-success dialog once, by id, and passes them to the base
 * binding's final fields. The layout has no variables or observed fields, so a binding pass never
 * has work to do.
 */
package com.tellatec.talnonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.talnonor.R;

/** Binds dialog_sr_challenge_success: the views with ids, found once from the root; the layout binds no variables. */
public class DialogSrChallengeSuccessBindingImpl extends DialogSrChallengeSuccessBinding {
    /**
     * Slot numbers for mapBindings: 0 is the root, and 1 to 6 follow btnContinue, btnRestart,
     * ivEmpty, ivSuccessIcon, rootContainer and rvScoreList, the order in which the constructor
     * casts them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnContinue, 1);
        sViewsWithIds.put(R.id.btnRestart, 2);
        sViewsWithIds.put(R.id.ivEmpty, 3);
        sViewsWithIds.put(R.id.ivSuccessIcon, 4);
        sViewsWithIds.put(R.id.rootContainer, 5);
        sViewsWithIds.put(R.id.rvScoreList, 6);
    }

    public DialogSrChallengeSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogSrChallengeSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always reports no change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll only asks for a rebind, and executeBindings is empty, so the rebind
        // changes nothing.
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
