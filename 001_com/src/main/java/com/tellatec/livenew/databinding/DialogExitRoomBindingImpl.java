/*
 * Fills DialogExitRoomBinding from an inflated tree whose root is a LinearLayout. mapBindings
 * collects an icon, a message text, a button row and two text buttons into slots by id, and the
 * private constructor passes them to the superclass. The layout has no variables or observed
 * fields, so the dirty flag only records that one rebind pass is pending, and executeBindings
 * clears it.
 */
package com.tellatec.livenew.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public class DialogExitRoomBindingImpl extends DialogExitRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.llBtnLayout, 3);
        sViewsWithIds.put(R.id.exit_class_room_cancel, 4);
        // Slots 1 to 5 come from this table and slot 0 holds the root, which is why mapBindings is
        // asked for 6 slots.
        sViewsWithIds.put(R.id.exit_class_room_confirm, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogExitRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogExitRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes cancel (slot 4), confirm (slot 5), icon (slot 1), button row (slot
        // 3) and message (slot 2); a cast fails if the view at that id has another type.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
