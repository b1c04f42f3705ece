/*
 * Binds the permission-confirm layout: a LinearLayout root holding a content text view and
 * negative and positive text views. inflate() builds the tree and bind() looks up the three text
 * views by ID, throwing on the first one absent.
 */
package com.sydetra.busi.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.busi.digital.R;

public final class BusiDigitalPermissionConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPermissionxContent;

    @NonNull
    public final TextView tvPermissionxNegative;

    @NonNull
    public final TextView tvPermissionxPositive;

    /**
     * Private; only bind() creates instances, once all three views are found.
     */
    private BusiDigitalPermissionConfirmBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView tvPermissionxContent,
                                                @NonNull TextView tvPermissionxNegative,
                                                @NonNull TextView tvPermissionxPositive) {
        this.rootView = rootView;
        this.tvPermissionxContent = tvPermissionxContent;
        this.tvPermissionxNegative = tvPermissionxNegative;
        this.tvPermissionxPositive = tvPermissionxPositive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BusiDigitalPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusiDigitalPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; adding the root here lets bind() receive the layout root,
        // and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.busi_digital_permission_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusiDigitalPermissionConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_permissionx_content;
            TextView tvPermissionxContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionxContent != null) {
                id = R.id.tv_permissionx_negative;
                TextView tvPermissionxNegative = ViewBindings.findChildViewById(rootView, id);
                if (tvPermissionxNegative != null) {
                    id = R.id.tv_permissionx_positive;
                    TextView tvPermissionxPositive = ViewBindings.findChildViewById(rootView, id);
                    if (tvPermissionxPositive != null) {
                        // Casting the root requires a LinearLayout; another root type throws
                        // ClassCastException.
                        return new BusiDigitalPermissionConfirmBinding((LinearLayout) rootView,
                                tvPermissionxContent, tvPermissionxNegative, tvPermissionxPositive);
                    }
                }
            }
        }
        // Example: a missing negative view gives a message ending in "id/tv_permissionx_negative".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
