/*
 * Wraps the view_k_player_105 layout in an object that holds its RelativeLayout root and five
 * required child views. inflate hands its result to bind, and bind is the only caller of the
 * private constructor, so every instance holds all five. bind checks the ids in a fixed order and
 * throws at the first missing one.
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

public final class ViewKPlayer105Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mIvBack105;

    @NonNull
    public final LinearLayout mLinearLayout1051;

    @NonNull
    public final LinearLayout mLinearLayout1052;

    @NonNull
    public final TextView mTvTitle;

    @NonNull
    public final FrameLayout mTvTitleVIew;

    private ViewKPlayer105Binding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvBack105,
            @NonNull LinearLayout mLinearLayout1051, @NonNull LinearLayout mLinearLayout1052,
            @NonNull TextView mTvTitle, @NonNull FrameLayout mTvTitleVIew) {
        this.rootView = rootView;
        this.mIvBack105 = mIvBack105;
        this.mLinearLayout1051 = mLinearLayout1051;
        this.mLinearLayout1052 = mLinearLayout1052;
        this.mTvTitle = mTvTitle;
        this.mTvTitleVIew = mTvTitleVIew;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewKPlayer105Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is returned unattached and without layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewKPlayer105Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so a given parent only supplies layout parameters; attaching happens in
        // the next step.
        View root = inflater.inflate(R.layout.view_k_player_105, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewKPlayer105Binding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Control leaves this block on the first null lookup with id still set to that id. For
        // example, if mTvTitle is absent, the three checks before it pass and the message names
        // mTvTitle.
        missingId: {
            id = R.id.mIvBack105;
            ImageView mIvBack105 = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack105 == null) {
                break missingId;
            }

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

            id = R.id.mTvTitleVIew;
            FrameLayout mTvTitleVIew = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitleVIew == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast fails with a
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ViewKPlayer105Binding((RelativeLayout) rootView, mIvBack105,
                    mLinearLayout1051, mLinearLayout1052, mTvTitle, mTvTitleVIew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull contract; the message carries
        // the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
