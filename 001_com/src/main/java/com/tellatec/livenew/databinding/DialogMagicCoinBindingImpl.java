/*
 * Fills DialogMagicCoinBinding from an inflated tree whose root is a ConstraintLayout. Eight child
 * ids are mapped to slots, mapBindings collects the matching views, and the private constructor
 * passes them to the superclass in its parameter order. The layout has no variables or observed
 * fields, so the dirty flag only marks that a rebind pass is pending, and executeBindings clears
 * it.
 */
package com.tellatec.livenew.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;
import com.tellatec.uicomponent.CircleLoadingView;

public class DialogMagicCoinBindingImpl extends DialogMagicCoinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_magicCoin_my_coin, 1);
        sViewsWithIds.put(R.id.tv_magicCoin_obtainInLesson, 2);
        sViewsWithIds.put(R.id.view_magicCoin_total_bg, 3);
        sViewsWithIds.put(R.id.tv_magicCoin_total, 4);
        sViewsWithIds.put(R.id.v_magicCoin_divideLine, 5);
        sViewsWithIds.put(R.id.tv_magicCoin_exchangeText, 6);
        sViewsWithIds.put(R.id.fl_magicCoin_stateLayout, 7);
        // Ids fill slots 1 to 8 and slot 0 holds the root, which is why mapBindings is asked for 9
        // slots.
        sViewsWithIds.put(R.id.v_magicCoin_loading, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogMagicCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogMagicCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: the state FrameLayout (slot 7), coin image
        // (1), exchange text (6), lesson text (2), total text (4), divide line (5), loading view
        // (8), total background (3).
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (CircleLoadingView) bindings[8]
            , (View) bindings[3]
            );
        // Slot 0 must be a ConstraintLayout, or this cast throws ClassCastException.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock shared with hasPendingBindings and executeBindings keeps reads and
                // writes of the flag consistent.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
