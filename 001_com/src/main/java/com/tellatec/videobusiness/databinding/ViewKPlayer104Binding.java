/*
 * Wraps the view_k_player_104 layout in an object that holds its RelativeLayout root and eight
 * required child views. Both inflate overloads end in bind, which alone calls the private
 * constructor, so an instance exists only when all eight views were found. bind runs the lookups
 * in a fixed order and throws at the first missing one.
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

/**
 * Its references are final and set once by the constructor, so they keep pointing at the views
 * bind found.
 */
public final class ViewKPlayer104Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mIvBack;

    @NonNull
    public final ImageView mIvLeftPic;

    @NonNull
    public final RelativeLayout mIvLeftPicRl;

    @NonNull
    public final ImageView mIvTrumpet;

    @NonNull
    public final LinearLayout mLinearLayout1051;

    @NonNull
    public final LinearLayout mLinearLayout1052;

    @NonNull
    public final TextView mTvTitle;

    @NonNull
    public final FrameLayout mTvTitleFl;

    private ViewKPlayer104Binding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvBack,
            @NonNull ImageView mIvLeftPic, @NonNull RelativeLayout mIvLeftPicRl,
            @NonNull ImageView mIvTrumpet, @NonNull LinearLayout mLinearLayout1051,
            @NonNull LinearLayout mLinearLayout1052, @NonNull TextView mTvTitle,
            @NonNull FrameLayout mTvTitleFl) {
        this.rootView = rootView;
        this.mIvBack = mIvBack;
        this.mIvLeftPic = mIvLeftPic;
        this.mIvLeftPicRl = mIvLeftPicRl;
        this.mIvTrumpet = mIvTrumpet;
        this.mLinearLayout1051 = mLinearLayout1051;
        this.mLinearLayout1052 = mLinearLayout1052;
        this.mTvTitle = mTvTitle;
        this.mTvTitleFl = mTvTitleFl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewKPlayer104Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is returned unattached, with no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewKPlayer104Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters here, because attach is false; attaching
        // is done in the next step.
        View root = inflater.inflate(R.layout.view_k_player_104, parent, false);
        if (attachToParent) {
            // Calls addView directly, so parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewKPlayer104Binding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // A failed lookup breaks out of this block with id still holding that id. For example, if
        // mIvTrumpet is absent, the first three checks pass and the message names mIvTrumpet.
        missingId: {
            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack == null) {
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

            // ViewKPlayer105Binding looks up these same ids. Field names drop the underscore, so
            // mLinearLayout105_1 becomes mLinearLayout1051.
            id = R.id.mLinearLayout105_1;
            LinearLayout mLinearLayout1051 = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayout1051 == null) {
                break missingId;
            }

            id = R.id.mLinearLayout105_2;
            LinearLayout mLinearLayout1052 = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayout1052 == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.mTvTitleFl;
            FrameLayout mTvTitleFl = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitleFl == null) {
                break missingId;
            }

            // Runs only when all eight lookups returned non-null; a root that is not a
            // RelativeLayout fails at this cast with a ClassCastException.
            return new ViewKPlayer104Binding((RelativeLayout) rootView, mIvBack, mIvLeftPic,
                    mIvLeftPicRl, mIvTrumpet, mLinearLayout1051, mLinearLayout1052, mTvTitle,
                    mTvTitleFl);
        }
        // getResourceName maps the stored numeric id back to its resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
