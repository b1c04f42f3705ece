/*
 * Builds the fragment_live_video binding in two steps. mapBindings collects the root and six views
 * with ids into a seven-slot array, and the private constructor casts those slots into the base
 * class. Dirty flags only track whether a pass is due. invalidateAll sets 0x1 and schedules a
 * rebind, hasPendingBindings reports whether any flag is set, and executeBindings just clears
 * them.
 */
package com.tellatec.livenew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

/**
 * Binding for fragment_live_video. It holds views only and has no variables to bind; slot 0 is the
 * root card.
 */
public class FragmentLiveVideoBindingImpl extends FragmentLiveVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array, with 1 for the VideoPlayerLayout and 6 for the
        // monitor TextView. They must match the casts in the private constructor.
        sViewsWithIds.put(R.id.v_classroom_player, 1);
        sViewsWithIds.put(R.id.v_classroom_raiseHand, 2);
        sViewsWithIds.put(R.id.ll_classroom_studentStage_container, 3);
        sViewsWithIds.put(R.id.rv_classroom_studentStage, 4);
        sViewsWithIds.put(R.id.iv_classroom_studentStage_switch, 5);
        sViewsWithIds.put(R.id.tv_classroom_monitor, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FragmentLiveVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 7: the root in slot 0 plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLiveVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 5, 3, 4, 6, 1, 2 to fit the base constructor's field-name order. If
        // tv_classroom_monitor is absent, slot 6 stays null and the cast passes null to the
        // @Nullable field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.tellatec.livenew.classroom.ui.view.VideoPlayerLayout) bindings[1]
            , (com.tellatec.livenew.classroom.ui.view.RaiseHandView) bindings[2]
            );
        // Slot 0 is the root. Its tag is cleared after mapping, and setRootTag then links this
        // binding to the root view.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is used, so assigning it marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears what
            // invalidateAll set.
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
        // The local field count is 0, so there are no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view receives a value here; the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
