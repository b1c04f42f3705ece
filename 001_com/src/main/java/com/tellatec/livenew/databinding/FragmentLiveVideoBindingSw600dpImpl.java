/*
 * Looks up a fixed set of child views in an inflated fragment layout by resource id and hands them
 * to the FragmentLiveVideoBinding constructor, keeping the root CardView in its own field. The
 * static id table gives each view a slot in the array that mapBindings fills, and the private
 * constructor casts each slot to its view type. One dirty-flag word, guarded by the instance lock,
 * records whether a rebind is pending. Construction sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.tellatec.livenew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public class FragmentLiveVideoBindingSw600dpImpl extends FragmentLiveVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root and these ids take slots 1 to 5, so mapBindings needs an
        // array of at least 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_classroom_player, 1);
        sViewsWithIds.put(R.id.v_classroom_raiseHand, 2);
        sViewsWithIds.put(R.id.ll_classroom_studentStage_container, 3);
        sViewsWithIds.put(R.id.rv_classroom_studentStage, 4);
        sViewsWithIds.put(R.id.iv_classroom_studentStage_switch, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FragmentLiveVideoBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLiveVideoBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourth view argument is null because no id in the table fills a slot for it, so that
        // superclass parameter always receives null in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , null
            , (com.tellatec.livenew.classroom.ui.view.VideoPlayerLayout) bindings[1]
            , (com.tellatec.livenew.classroom.ui.view.RaiseHandView) bindings[2]
            );
        // The root CardView sits in slot 0; its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; only bit 0 is set here.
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
        // No observable fields are registered, so a field change never marks this binding dirty.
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
