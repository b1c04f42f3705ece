/*
 * Builds an ItemStudentStageBinding for another variant of the item_student_stage layout, which
 * also has a CardView root. It uses the same nine ids and the same slot numbers as the other
 * implementation, so both fill the superclass fields identically. mapBindings collects the views
 * into an array by slot, the private constructor casts and forwards them, and the root CardView is
 * kept in its own field. A locked dirty-flag word tracks a pending rebind, and executeBindings
 * clears it without touching any view.
 */
package com.tellatec.livenew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public class ItemStudentStageBindingSw600dpImpl extends ItemStudentStageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids in slots 1 to 9 plus the root in slot 0 give the array size of 10 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_live_stage_studentAvatar, 1);
        sViewsWithIds.put(R.id.sv_live_stage_screen, 2);
        sViewsWithIds.put(R.id.v_live_stage_offline_group, 3);
        sViewsWithIds.put(R.id.v_live_stage_offline_mask, 4);
        sViewsWithIds.put(R.id.tv_live_stage_offline_text, 5);
        sViewsWithIds.put(R.id.tv_live_stage_studentName, 6);
        sViewsWithIds.put(R.id.iv_live_stage_microphone, 7);
        sViewsWithIds.put(R.id.iv_live_stage_camera, 8);
        sViewsWithIds.put(R.id.v_live_stage_volume, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemStudentStageBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemStudentStageBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in this layout variant; a different type at the same
        // id would fail with a ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.SurfaceView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            );
        // The root CardView is taken from slot 0 and its tag is cleared before setRootTag stores
        // this binding on root.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding has no observable fields to follow.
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
