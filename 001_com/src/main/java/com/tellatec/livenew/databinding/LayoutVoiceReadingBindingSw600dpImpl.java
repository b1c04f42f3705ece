/*
 * Binds the voice-reading card layout with a single click variable. Its wiring matches the other
 * implementation of this base class. Eight ids map to slots 2 to 9, the root sits in slot 0 and
 * the tagged status FrameLayout sits in slot 1. Setting the click listener or invalidating raises
 * a dirty bit and requests a rebind. The rebind snapshots and clears the bits under the lock and,
 * if either bit was set, assigns the listener to the status layout.
 */
package com.tellatec.livenew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c4.BindingIds;

import com.tellatec.livenew.R;

public class LayoutVoiceReadingBindingSw600dpImpl extends LayoutVoiceReadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These indexes are the ones the private constructor reads back. Changing one here means
        // changing the matching cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tvRemainingTime, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.ivTopIcon, 6);
        sViewsWithIds.put(R.id.ivStatusIcon, 7);
        sViewsWithIds.put(R.id.loadingStatusIcon, 8);
        sViewsWithIds.put(R.id.tvStatus, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutVoiceReadingBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, the status layout and the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutVoiceReadingBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // The status layout was located by its binding tag, which is no longer needed.
        this.flStatusLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything. It overwrites rather than ors, which is fine
            // because the pass checks 0x1 and 0x2 alike.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the click id and returns false for anything else.
        if (BindingIds.click == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        // Stored before flagging, so the scheduled pass picks up this listener.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks listening for click.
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
        // Taking the flags and resetting them together keeps a concurrent setClick from being
        // lost: its bit lands after the reset and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Traced: construction leaves 0x2, then setClick(l) gives 0x3. Here 0x3 & 0x3 is non-zero,
        // so l is attached and the flags end at 0. With no new bits the view is skipped.
        android.view.View.OnClickListener click = mClick;

        // 0x1: click changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // A null click is handed to the view unchanged.
            this.flStatusLayout.setOnClickListener(click);
        }
    }
}
