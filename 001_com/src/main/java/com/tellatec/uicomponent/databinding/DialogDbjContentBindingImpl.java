/*
 * Builds the dialog_dbj_content binding: a static table maps each view id to a slot, mapBindings
 * fills an array from the root's views, and the private constructor hands slots 1 to 4 to the base
 * fields.
 */
package com.tellatec.uicomponent.databinding;

import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tellatec.uicomponent.R;

public class DialogDbjContentBindingImpl extends DialogDbjContentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    public DialogDbjContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array for slots 0 to 4, since the ids start at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogDbjContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // Tags the root with this binding so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
    }
}
