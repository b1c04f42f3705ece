/*
 * Inflates the activity_settings layout, or adopts an existing instance of it, holding its
 * RelativeLayout root, one text view, a header view and a RecyclerView. The inflate overloads pass
 * the new view to bind. bind requires all three children and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

/**
 * A view binding for {@link RelativeLayout} used to wrap the layout
 * {@link com.tellatec.minebusiness.R.layout#activity_settings}
 * for easy access to the views defined within it.
 */
@SuppressWarnings("unused")
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with ID {@code account_exit}.
     */
    @NonNull
    public final TextView accountExit;

    /**
     * The view with ID {@code settings_header}.
     */
    @NonNull
    public final CommonHeaderView settingsHeader;

    /**
     * The view with ID {@code settings_recycler_view}.
     */
    @NonNull
    public final RecyclerView settingsRecyclerView;

    /**
     * Private; bind passes it only views it has already confirmed to be non-null.
     */
    private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountExit,
            @NonNull CommonHeaderView settingsHeader, @NonNull RecyclerView settingsRecyclerView) {
        this.rootView = rootView;
        this.accountExit = accountExit;
        this.settingsHeader = settingsHeader;
        this.settingsRecyclerView = settingsRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout
        // parameters. Attaching, when requested, happens on the next line and requires parent to
        // be non-null.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks account_exit, then settings_header, then settings_recycler_view; that order decides
     * which ID is reported if more than one is absent.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each search is what lets the code after the block know which
            // lookup failed.
            id = R.id.account_exit;
            TextView accountExit = ViewBindings.findChildViewById(rootView, id);
            if (accountExit == null) {
                break missingId;
            }

            id = R.id.settings_header;
            CommonHeaderView settingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (settingsHeader == null) {
                break missingId;
            }

            id = R.id.settings_recycler_view;
            RecyclerView settingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (settingsRecyclerView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ActivitySettingsBinding((RelativeLayout) rootView, accountExit,
                    settingsHeader, settingsRecyclerView);
        }
        // If only settings_recycler_view is absent, the first two checks pass and id is left at
        // R.id.settings_recycler_view, so its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
