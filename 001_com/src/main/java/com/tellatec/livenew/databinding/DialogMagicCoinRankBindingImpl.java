/*
 * Builds the dialog_magic_coin_rank binding from an inflated root. The public constructor walks
 * the view tree once with mapBindings into a ten-slot array, then the private constructor casts
 * each slot to its view type. It passes slots 1–9 to the superclass and keeps slot 0, the
 * ConstraintLayout root, for itself. The layout has no variables or observables, so invalidateAll,
 * requestRebind and executeBindings only set and clear a dirty flag and write nothing to views.
 */
package com.tellatec.livenew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public class DialogMagicCoinRankBindingImpl extends DialogMagicCoinRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids start at 1. For example, rbtn_magicCoinRank_class maps to 2, so bindings[2]
        // becomes rbtnMagicCoinRankClass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flMagicCoinRankStateLayout, 1);
        sViewsWithIds.put(R.id.rbtn_magicCoinRank_class, 2);
        sViewsWithIds.put(R.id.rbtn_magicCoinRank_subclass, 3);
        sViewsWithIds.put(R.id.rgMagicCoinRankGroup, 4);
        sViewsWithIds.put(R.id.rvMagicCoinRankList, 5);
        sViewsWithIds.put(R.id.tvMagicCoinRankMyselfName, 6);
        sViewsWithIds.put(R.id.tvMagicCoinRankMyselfRank, 7);
        sViewsWithIds.put(R.id.tvMagicCoinRankMyselfValue, 8);
        sViewsWithIds.put(R.id.vMagicCoinRankLoading, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMagicCoinRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus nine id-carrying views. If the layout lacks one of these ids,
        // mapBindings leaves that slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogMagicCoinRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view type for its slot. If the layout changes the view under
        // rgMagicCoinRankGroup to another type, construction fails here with ClassCastException.
        // The 0 is the observable field count.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.tellatec.uicomponent.CircleLoadingView) bindings[9]
            );
        // The root of the layout must be a ConstraintLayout, otherwise this cast fails.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that marked the root during mapping, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        // Lets bind(view) or DataBindingUtil.getBinding on the same root return this instance.
        setRootTag(root);
        // Runs last, after every view field is set, so the scheduled rebind never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones initial value with a single bit. Any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes true after invalidateAll and false once executeBindings has run.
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
        // No observables are registered here, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
