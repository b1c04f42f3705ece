/*
 * Wraps the view_k_player_101 layout in an object that holds its RelativeLayout root and five
 * required child views. inflate leads to bind, and only bind builds instances through the private
 * constructor, so each instance holds all five views. bind throws on the first id, in lookup
 * order, that has no matching view.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ViewKPlayer101Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ImageView mIvBack101;

    @NonNull
    public final ImageView mIvTrumpet101;

    @NonNull
    public final LinearLayout mLinearLayout101;

    @NonNull
    public final TextView mTvTitle;

    private ViewKPlayer101Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTitle,
            @NonNull ImageView mIvBack101, @NonNull ImageView mIvTrumpet101,
            @NonNull LinearLayout mLinearLayout101, @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.flTitle = flTitle;
        this.mIvBack101 = mIvBack101;
        this.mIvTrumpet101 = mIvTrumpet101;
        this.mLinearLayout101 = mLinearLayout101;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewKPlayer101Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is not attached and gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewKPlayer101Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters here because attach is false;
        // attaching happens below.
        View root = inflater.inflate(R.layout.view_k_player_101, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewKPlayer101Binding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // On a failed lookup, control leaves this block with id still naming that view. For
        // example, if mIvTrumpet101 is absent, fl_title and mIvBack101 pass first and the message
        // names mIvTrumpet101.
        missingId: {
            id = R.id.fl_title;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.mIvBack101;
            ImageView mIvBack101 = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack101 == null) {
                break missingId;
            }

            id = R.id.mIvTrumpet101;
            ImageView mIvTrumpet101 = ViewBindings.findChildViewById(rootView, id);
            if (mIvTrumpet101 == null) {
                break missingId;
            }

            id = R.id.mLinearLayout101;
            LinearLayout mLinearLayout101 = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayout101 == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout, or bind fails here with a
            // ClassCastException.
            return new ViewKPlayer101Binding((RelativeLayout) rootView, flTitle, mIvBack101,
                    mIvTrumpet101, mLinearLayout101, mTvTitle);
        }
        // getResourceName turns the stored numeric id back into its resource name, so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
