/*
 * Wraps the view_k_player_102 layout in an object that holds its RelativeLayout root and six
 * required child views. Both inflate overloads end in bind, the only caller of the private
 * constructor, so no instance exists with a view missing. bind checks the ids in a fixed order and
 * throws on the first absent one.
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
 * The view references are final and set once, so they keep pointing at the views bind found for
 * the life of the binding.
 */
public final class ViewKPlayer102Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mIvBack102;

    @NonNull
    public final ImageView mIvTrumpet;

    @NonNull
    public final LinearLayout mLinearLayout1021;

    @NonNull
    public final LinearLayout mLinearLayout1022;

    @NonNull
    public final TextView mTvTitle;

    @NonNull
    public final FrameLayout mTvTitleVIew;

    private ViewKPlayer102Binding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvBack102,
            @NonNull ImageView mIvTrumpet, @NonNull LinearLayout mLinearLayout1021,
            @NonNull LinearLayout mLinearLayout1022, @NonNull TextView mTvTitle,
            @NonNull FrameLayout mTvTitleVIew) {
        this.rootView = rootView;
        this.mIvBack102 = mIvBack102;
        this.mIvTrumpet = mIvTrumpet;
        this.mLinearLayout1021 = mLinearLayout1021;
        this.mLinearLayout1022 = mLinearLayout1022;
        this.mTvTitle = mTvTitle;
        this.mTvTitleVIew = mTvTitleVIew;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewKPlayer102Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewKPlayer102Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false, so a given parent only supplies layout parameters; adding the
        // root is done explicitly below.
        View root = inflater.inflate(R.layout.view_k_player_102, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewKPlayer102Binding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Any failed lookup breaks out here with id still holding the failed id. For example, if
        // mLinearLayout102_2 is absent, three checks pass first and the error names it.
        missingId: {
            id = R.id.mIvBack102;
            ImageView mIvBack102 = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack102 == null) {
                break missingId;
            }

            id = R.id.mIvTrumpet;
            ImageView mIvTrumpet = ViewBindings.findChildViewById(rootView, id);
            if (mIvTrumpet == null) {
                break missingId;
            }

            // Field names drop the underscore in ids, so mLinearLayout102_1 becomes
            // mLinearLayout1021.
            id = R.id.mLinearLayout102_1;
            LinearLayout mLinearLayout1021 = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayout1021 == null) {
                break missingId;
            }

            id = R.id.mLinearLayout102_2;
            LinearLayout mLinearLayout1022 = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayout1022 == null) {
                break missingId;
            }

            // The 101, 103, 104 and 105 bindings also look up R.id.mTvTitle. The search is limited
            // to rootView, so each binding gets the view from its own layout.
            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.mTvTitleVIew;
            FrameLayout mTvTitleVIew = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitleVIew == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other type fails here
            // with a ClassCastException.
            return new ViewKPlayer102Binding((RelativeLayout) rootView, mIvBack102, mIvTrumpet,
                    mLinearLayout1021, mLinearLayout1022, mTvTitle, mTvTitleVIew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
