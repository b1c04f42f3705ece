/*
 * Binds one variable, a click listener, onto the ivLike view. setClick, or setVariable with
 * BindingIds.click, stores the listener in mClick and sets dirty bit 0x1, then notifies property
 * observers and schedules a rebind. executeBindings takes and clears the flags under the lock, and
 * installs the current listener on ivLike if bit 0x1 or bit 0x2 is set. The constructor's
 * invalidateAll sets 0x2, so the first pass applies the listener, which is null if none was set
 * yet.
 */
package com.tellatec.livenew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c4.BindingIds;

import com.tellatec.livenew.R;

public class LayoutVoiceReadingLikeBindingImpl extends LayoutVoiceReadingLikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slots must match the bindings indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLike, 1);
        sViewsWithIds.put(R.id.ivLikeContent, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutVoiceReadingLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 3: the root plus ivLike and ivLikeContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutVoiceReadingLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is separate from the click bit 0x1, so a full rebind is recorded even when
                // setClick was never called.
                mDirtyFlags = 0x2L;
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
        // Only BindingIds.click is handled. Any other id returns false and is left to the caller.
        if (BindingIds.click == variableId) {
            // A variable that is not a View.OnClickListener throws ClassCastException here.
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the click property hear of the change first. requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BindingIds.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a setClick that lands during this
            // pass sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // 0x1: click changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // Take a setClick after the first pass: it leaves flags at 0x1, and 0x1 & 0x3 is
            // non-zero, so the new listener replaces the old one. ivLikeContent never gets a
            // listener here.
            this.ivLike.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
