/*
 * Concrete binding for activity_live_boot, a layout with no binding expressions. The constructor
 * lets mapBindings walk the view tree into an array of seven slots: slot 0 is the root
 * ConstraintLayout and slots 1 to 6 are the id'd views listed in sViewsWithIds. Those slots are
 * then handed to the parent constructor. The dirty-flag methods follow the normal rebind cycle,
 * but executeBindings has nothing to write, so a rebind only clears the flags.
 */
package com.tellatec.livenew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public class ActivityLiveBootBindingImpl extends ActivityLiveBootBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the numbers must match the
        // indexes the constructor reads. For example, R.id.fl_classRoom_chat is slot 4, which is
        // passed as flClassRoomChat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_classRoom_video, 1);
        sViewsWithIds.put(R.id.flTipContainer, 2);
        sViewsWithIds.put(R.id.rl_classRoom_topNav, 3);
        sViewsWithIds.put(R.id.fl_classRoom_chat, 4);
        sViewsWithIds.put(R.id.open_door_view, 5);
        sViewsWithIds.put(R.id.mInputKeyboardView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLiveBootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.tellatec.livenew.classroom.ui.view.FrameLayoutTipContainerView) bindings[2]
            , (com.tellatec.livenew.im.widget.InputKeyboardView) bindings[6]
            , (com.tellatec.livenew.classroom.ui.view.OpenDoorView) bindings[5]
            , (com.tellatec.livenew.classroom.ui.view.LiveTopNavLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag and marks the root with this binding; invalidateAll then
        // schedules the first, empty, pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks a pending rebind; requestRebind then has the library call
                // executeBindings later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed up is 0), so no change ever asks for
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in the layout is bound, so a pass only resets the flags, under the same lock
            // as invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
