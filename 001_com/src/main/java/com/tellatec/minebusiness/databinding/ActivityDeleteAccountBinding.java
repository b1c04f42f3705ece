/*
 * Inflates the activity_delete_account layout, or adopts an already inflated one, and exposes its
 * RelativeLayout root plus seven child views as final fields. Both inflate overloads lead into
 * bind. bind looks up each child by ID in a fixed order. It then either builds the binding through
 * the private constructor or throws, naming the first ID it could not find. A successful binding
 * therefore never holds a null view, and its fields stay fixed to the views found at bind time.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

/**
 * A view binding for {@link RelativeLayout} used to wrap the layout
 * {@link com.tellatec.minebusiness.R.layout#activity_delete_account}
 * for easy access to the views defined within it.
 */
@SuppressWarnings("unused")
public final class ActivityDeleteAccountBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot. bind casts the view it is given to
     * RelativeLayout, so a root of another type fails with ClassCastException after all the child
     * lookups have succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with ID {@code delete_account}.
     */
    @NonNull
    public final ImageView deleteAccount;

    /**
     * The view with ID {@code delete_account_tips}.
     */
    @NonNull
    public final TextView deleteAccountTips;

    /**
     * The view with ID {@code delete_call_phone}.
     */
    @NonNull
    public final TextView deleteCallPhone;

    /**
     * The view with ID {@code delete_delete}.
     */
    @NonNull
    public final ImageView deleteDelete;

    /**
     * The view with ID {@code delete_header}.
     */
    @NonNull
    public final CommonHeaderView deleteHeader;

    /**
     * The view with ID {@code delete_icon}.
     */
    @NonNull
    public final TextView deleteIcon;

    /**
     * The view with ID {@code delete_icon_tips}.
     */
    @NonNull
    public final TextView deleteIconTips;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already been
     * null-checked there.
     */
    private ActivityDeleteAccountBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView deleteAccount, @NonNull TextView deleteAccountTips,
            @NonNull TextView deleteCallPhone, @NonNull ImageView deleteDelete,
            @NonNull CommonHeaderView deleteHeader, @NonNull TextView deleteIcon,
            @NonNull TextView deleteIconTips) {
        this.rootView = rootView;
        this.deleteAccount = deleteAccount;
        this.deleteAccountTips = deleteAccountTips;
        this.deleteCallPhone = deleteCallPhone;
        this.deleteDelete = deleteDelete;
        this.deleteHeader = deleteHeader;
        this.deleteIcon = deleteIcon;
        this.deleteIconTips = deleteIconTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout attributes; use the
        // three-argument form when the view will go into a known container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only so it can build matching layout parameters;
        // attaching is done by hand below and never by the inflater.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below sets id before searching, so a break leaves id holding exactly the
        // missing ID. The checks run in declaration order, so if two views are absent only the
        // first is reported.
        missingId: {
            id = R.id.delete_account;
            ImageView deleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccount == null) {
                break missingId;
            }

            id = R.id.delete_account_tips;
            TextView deleteAccountTips = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountTips == null) {
                break missingId;
            }

            id = R.id.delete_call_phone;
            TextView deleteCallPhone = ViewBindings.findChildViewById(rootView, id);
            if (deleteCallPhone == null) {
                break missingId;
            }

            id = R.id.delete_delete;
            ImageView deleteDelete = ViewBindings.findChildViewById(rootView, id);
            if (deleteDelete == null) {
                break missingId;
            }

            id = R.id.delete_header;
            CommonHeaderView deleteHeader = ViewBindings.findChildViewById(rootView, id);
            if (deleteHeader == null) {
                break missingId;
            }

            id = R.id.delete_icon;
            TextView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.delete_icon_tips;
            TextView deleteIconTips = ViewBindings.findChildViewById(rootView, id);
            if (deleteIconTips == null) {
                break missingId;
            }

            return new ActivityDeleteAccountBinding((RelativeLayout) rootView, deleteAccount,
                    deleteAccountTips, deleteCallPhone, deleteDelete, deleteHeader, deleteIcon,
                    deleteIconTips);
        }
        // Reached only by a break. For example, if delete_call_phone is absent, the first two
        // lookups succeed, id is left at R.id.delete_call_phone, and the message ends with that
        // view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
