/*
 * Binds the permission_item layout, whose root is a single TextView, so bind has no child lookups
 * that can fail.
 */
package com.tellatec.archservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.archservice.R;

public final class PermissionItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView bodyItem;

    private PermissionItemBinding(@NonNull TextView rootView, @NonNull TextView bodyItem) {
        this.rootView = rootView;
        this.bodyItem = bodyItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.permission_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionItemBinding bind(@NonNull View rootView) {
        // Rejects null explicitly and names the parameter in the exception message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // bodyItem and rootView are the same TextView, and the cast throws ClassCastException if
        // the root is any other kind of view.
        TextView bodyItem = (TextView) rootView;
        return new PermissionItemBinding((TextView) rootView, bodyItem);
    }
}
