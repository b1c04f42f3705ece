/*
 * Gives typed access to the eight child views of the item_video_directory layout: three images and
 * five texts under a FrameLayout root. Callers either use inflate, which builds the tree and then
 * binds it, or call bind directly on an existing view. bind resolves the children in a fixed order
 * and stops at the first one that is missing, so a built instance has every field set.
 */
package com.tellatec.albumbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.albumbusiness.R;

public final class ItemVideoDirectoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView contentItemArrow;

    @NonNull
    public final ImageView contentItemTry;

    @NonNull
    public final TextView contentItemTvMask;

    @NonNull
    public final ImageView ivTimeIcon;

    @NonNull
    public final TextView tvIndexLeft;

    @NonNull
    public final TextView tvLookStatus;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, after all eight views were found.
     */
    private ItemVideoDirectoryBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView contentItemArrow, @NonNull ImageView contentItemTry,
            @NonNull TextView contentItemTvMask, @NonNull ImageView ivTimeIcon,
            @NonNull TextView tvIndexLeft, @NonNull TextView tvLookStatus, @NonNull TextView tvName,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.contentItemArrow = contentItemArrow;
        this.contentItemTry = contentItemTry;
        this.contentItemTvMask = contentItemTvMask;
        this.ivTimeIcon = ivTimeIcon;
        this.tvIndexLeft = tvIndexLeft;
        this.tvLookStatus = tvLookStatus;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is built without parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoDirectoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view itself when asked to. With attachToParent
        // true, a null parent would fail at addView.
        View root = inflater.inflate(R.layout.item_video_directory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoDirectoryBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // A miss at any step breaks out of this block, so construction is skipped and the code
        // after the block reports the id set just before that miss.
        missingId: {
            id = R.id.content_item_arrow;
            // findChildViewById returns the view cast to the declared type, so a view with this id
            // but another class throws ClassCastException here rather than breaking out.
            ImageView contentItemArrow = ViewBindings.findChildViewById(rootView, id);
            if (contentItemArrow == null) {
                break missingId;
            }

            id = R.id.content_item_try;
            ImageView contentItemTry = ViewBindings.findChildViewById(rootView, id);
            if (contentItemTry == null) {
                break missingId;
            }

            id = R.id.content_item_tv_mask;
            TextView contentItemTvMask = ViewBindings.findChildViewById(rootView, id);
            if (contentItemTvMask == null) {
                break missingId;
            }

            id = R.id.iv_time_icon;
            ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeIcon == null) {
                break missingId;
            }

            id = R.id.tv_index_left;
            TextView tvIndexLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexLeft == null) {
                break missingId;
            }

            id = R.id.tv_look_status;
            TextView tvLookStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLookStatus == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The root cast assumes the layout root
            // is a FrameLayout.
            return new ItemVideoDirectoryBinding((FrameLayout) rootView, contentItemArrow,
                    contentItemTry, contentItemTvMask, ivTimeIcon, tvIndexLeft, tvLookStatus,
                    tvName, tvTime);
        }
        // For example, if tv_look_status is absent, the five earlier lookups pass, id holds
        // R.id.tv_look_status, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
