/*
 * Gives typed access to the views of the item_album_video_list layout: a FrameLayout root that
 * holds a lock image, a mask text and a title text. Both inflate overloads build the tree and pass
 * it to bind, which finds each child by id and fails fast if one is absent. bind can also wrap a
 * view that was inflated elsewhere.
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

public final class ItemAlbumVideoListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemAlbumVideoLock;

    @NonNull
    public final TextView itemAlbumVideoMask;

    @NonNull
    public final FrameLayout itemAlbumVideoRoot;

    @NonNull
    public final TextView itemAlbumVideoTitle;

    private ItemAlbumVideoListBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView itemAlbumVideoLock, @NonNull TextView itemAlbumVideoMask,
            @NonNull FrameLayout itemAlbumVideoRoot, @NonNull TextView itemAlbumVideoTitle) {
        this.rootView = rootView;
        this.itemAlbumVideoLock = itemAlbumVideoLock;
        this.itemAlbumVideoMask = itemAlbumVideoMask;
        // Holds the same object as rootView, because bind passes the root for both.
        this.itemAlbumVideoRoot = itemAlbumVideoRoot;
        this.itemAlbumVideoTitle = itemAlbumVideoTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends its layout params here, and attaching is done by hand below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_album_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumVideoListBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // Each step sets id before it searches, so a break out of this labeled block skips
        // construction and leaves id on the first child that was not found.
        missingId: {
            id = R.id.item_album_video_lock;
            ImageView itemAlbumVideoLock = ViewBindings.findChildViewById(rootView, id);
            if (itemAlbumVideoLock == null) {
                break missingId;
            }

            id = R.id.item_album_video_mask;
            TextView itemAlbumVideoMask = ViewBindings.findChildViewById(rootView, id);
            if (itemAlbumVideoMask == null) {
                break missingId;
            }

            // The root doubles as itemAlbumVideoRoot, and the cast throws ClassCastException if
            // the layout root is not a FrameLayout.
            FrameLayout itemAlbumVideoRoot = (FrameLayout) rootView;

            id = R.id.item_album_video_title;
            TextView itemAlbumVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemAlbumVideoTitle == null) {
                break missingId;
            }

            return new ItemAlbumVideoListBinding((FrameLayout) rootView, itemAlbumVideoLock,
                    itemAlbumVideoMask, itemAlbumVideoRoot, itemAlbumVideoTitle);
        }
        // Reached only by a break. For example, if the mask view is absent, id is still
        // R.id.item_album_video_mask, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
