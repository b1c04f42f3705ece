/*
 * Fills DialogMagicCoinBinding from an inflated tree whose root is a ConstraintLayout. A static
 * table assigns eight child ids to slots 1 to 8, mapBindings fills those slots, and the private
 * constructor passes the views to the superclass in its own parameter order. No variables or
 * observed fields exist, so the dirty flag only records a pending rebind pass, and executeBindings
 * resets it.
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

public class DialogMagicCoinBindingSw600dpImpl extends DialogMagicCoinBinding  {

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
        // With eight mapped ids plus the root in slot 0, mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.v_magicCoin_loading, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogMagicCoinBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogMagicCoinBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered for the superclass, not by slot: the FrameLayout from slot 7 comes
        // first and the loading view from slot 8 comes seventh; a cast fails if the view at that
        // id has another type.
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
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to root, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a rebind after setting the flag, so hasPendingBindings reports true until
        // executeBindings runs.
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
            // Only the flag is reset because no views depend on variables; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
