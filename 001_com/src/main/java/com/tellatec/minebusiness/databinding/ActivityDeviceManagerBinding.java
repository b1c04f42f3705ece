/*
 * Inflates the activity_device_manager layout, or adopts an existing view of it, and holds its
 * LinearLayout root with five child views, among them a header view and a RecyclerView. The
 * inflate overloads hand the new view to bind. bind checks each child ID in turn and either
 * returns a fully populated binding or throws a NullPointerException naming the missing ID.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

/**
 * A view binding for {@link LinearLayout} used to wrap the layout
 * {@link com.tellatec.minebusiness.R.layout#activity_device_manager}
 * for easy access to the views defined within it.
 */
@SuppressWarnings("unused")
public final class ActivityDeviceManagerBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view passed to bind after it is cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with ID {@code mCommonHeaderView}.
     */
    @NonNull
    public final CommonHeaderView mCommonHeaderView;

    /**
     * The view with ID {@code mRecyclerView}.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * The view with ID {@code top_text}.
     */
    @NonNull
    public final TextView topText;

    /**
     * The view with ID {@code tv_count}.
     */
    @NonNull
    public final TextView tvCount;

    /**
     * The view with ID {@code tv_device_bottom_tip}.
     */
    @NonNull
    public final TextView tvDeviceBottomTip;

    /**
     * Only bind calls this, after confirming that all five views exist.
     */
    private ActivityDeviceManagerBinding(@NonNull LinearLayout rootView,
            @NonNull CommonHeaderView mCommonHeaderView, @NonNull RecyclerView mRecyclerView,
            @NonNull TextView topText, @NonNull TextView tvCount,
            @NonNull TextView tvDeviceBottomTip) {
        this.rootView = rootView;
        this.mCommonHeaderView = mCommonHeaderView;
        this.mRecyclerView = mRecyclerView;
        this.topText = topText;
        this.tvCount = tvCount;
        this.tvDeviceBottomTip = tvDeviceBottomTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place getRoot()
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded here. The view is attached with addView below, so a true
        // flag with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_device_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceManagerBinding bind(@NonNull View rootView) {
        // Holds the ID being searched. It must be assigned before each lookup so the code after
        // the labeled block can report which view was absent.
        int id;
        missingId: {
            id = R.id.mCommonHeaderView;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing matches.
            CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (mCommonHeaderView == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.top_text;
            TextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_device_bottom_tip;
            TextView tvDeviceBottomTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceBottomTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after
            // every child was found.
            return new ActivityDeviceManagerBinding((LinearLayout) rootView, mCommonHeaderView,
                    mRecyclerView, topText, tvCount, tvDeviceBottomTip);
        }
        // For example, a layout lacking tv_count passes the first three checks and breaks with id
        // set to R.id.tv_count, so the exception message carries that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
