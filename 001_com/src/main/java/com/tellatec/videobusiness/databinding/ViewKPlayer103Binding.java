/*
 * Wraps the view_k_player_103 layout in an object that holds its RelativeLayout root and six
 * required child views. The inflate overloads lead to bind, and bind is the only path to the
 * private constructor, so an instance always holds all six. bind tests each id in turn and throws
 * at the first one that has no view.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ViewKPlayer103Binding implements ViewBinding {
    /**
     * Exposed through getRoot; it is the same view that was passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mIvBack103;

    @NonNull
    public final ImageView mIvLeftPic;

    @NonNull
    public final RelativeLayout mIvLeftPicRl;

    @NonNull
    public final ImageView mIvTrumpet;

    @NonNull
    public final LinearLayout mLinearLayout103;

    @NonNull
    public final TextView mTvTitle;

    private ViewKPlayer103Binding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvBack103,
            @NonNull ImageView mIvLeftPic, @NonNull RelativeLayout mIvLeftPicRl,
            @NonNull ImageView mIvTrumpet, @NonNull LinearLayout mLinearLayout103,
            @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.mIvBack103 = mIvBack103;
        this.mIvLeftPic = mIvLeftPic;
        this.mIvLeftPicRl = mIvLeftPicRl;
        this.mIvTrumpet = mIvTrumpet;
        this.mLinearLayout103 = mLinearLayout103;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewKPlayer103Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is returned unattached and without
        // layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewKPlayer103Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so a given parent only supplies layout parameters; attaching, if
        // asked for, happens next.
        View root = inflater.inflate(R.layout.view_k_player_103, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewKPlayer103Binding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // A null result breaks out of this block with id left at the failing id, so only the first
        // missing view is reported. For example, if mIvLeftPicRl is absent, mIvBack103 and
        // mIvLeftPic pass and the message names mIvLeftPicRl.
        missingId: {
            id = R.id.mIvBack103;
            ImageView mIvBack103 = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack103 == null) {
                break missingId;
            }

            id = R.id.mIvLeftPic;
            ImageView mIvLeftPic = ViewBindings.findChildViewById(rootView, id);
            if (mIvLeftPic == null) {
                break missingId;
            }

            id = R.id.mIvLeftPicRl;
            RelativeLayout mIvLeftPicRl = ViewBindings.findChildViewById(rootView, id);
            if (mIvLeftPicRl == null) {
                break missingId;
            }

            id = R.id.mIvTrumpet;
            ImageView mIvTrumpet = ViewBindings.findChildViewById(rootView, id);
            if (mIvTrumpet == null) {
                break missingId;
            }

            id = R.id.mLinearLayout103;
            LinearLayout mLinearLayout103 = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayout103 == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; a root that is not a RelativeLayout
            // fails here with a ClassCastException.
            return new ViewKPlayer103Binding((RelativeLayout) rootView, mIvBack103, mIvLeftPic,
                    mIvLeftPicRl, mIvTrumpet, mLinearLayout103, mTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull return contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
