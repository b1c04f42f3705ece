/*
 * Gives typed access to the layout_digital_top_view views under a ConstraintLayout root: a
 * FrameLayout, three ImageViews and a TextView. Views come either from inflate, which creates and
 * binds a new tree, or from bind on an existing one. bind checks the five children one by one and
 * throws on the first absent id.
 */
package com.tellatec.archservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.archservice.R;

public final class LayoutDigitalTopViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as FrameLayout, so callers can add child views to it directly.
     */
    @NonNull
    public final FrameLayout digitalView;

    @NonNull
    public final ImageView ivDigitalHolder;

    @NonNull
    public final ImageView ivDigitalMic;

    @NonNull
    public final ImageView ivDigitalNameBg;

    @NonNull
    public final TextView tvDigitalName;

    private LayoutDigitalTopViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout digitalView, @NonNull ImageView ivDigitalHolder,
            @NonNull ImageView ivDigitalMic, @NonNull ImageView ivDigitalNameBg,
            @NonNull TextView tvDigitalName) {
        this.rootView = rootView;
        this.digitalView = digitalView;
        this.ivDigitalHolder = ivDigitalHolder;
        this.ivDigitalMic = ivDigitalMic;
        this.ivDigitalNameBg = ivDigitalNameBg;
        this.tvDigitalName = tvDigitalName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDigitalTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDigitalTopViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from the parent while still returning the root itself. Attaching happens just
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_digital_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDigitalTopViewBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // A break from any step below skips construction and lands on the error path, with id
        // holding the id that failed.
        missingId: {
            id = R.id.digitalView;
            // The result is cast to FrameLayout here, so a differently typed view under
            // digitalView throws ClassCastException rather than breaking out.
            FrameLayout digitalView = ViewBindings.findChildViewById(rootView, id);
            if (digitalView == null) {
                break missingId;
            }

            id = R.id.ivDigitalHolder;
            ImageView ivDigitalHolder = ViewBindings.findChildViewById(rootView, id);
            if (ivDigitalHolder == null) {
                break missingId;
            }

            id = R.id.ivDigitalMic;
            ImageView ivDigitalMic = ViewBindings.findChildViewById(rootView, id);
            if (ivDigitalMic == null) {
                break missingId;
            }

            id = R.id.ivDigitalNameBg;
            ImageView ivDigitalNameBg = ViewBindings.findChildViewById(rootView, id);
            if (ivDigitalNameBg == null) {
                break missingId;
            }

            id = R.id.tvDigitalName;
            TextView tvDigitalName = ViewBindings.findChildViewById(rootView, id);
            if (tvDigitalName == null) {
                break missingId;
            }

            // Reached only when all five are found. The root cast needs the layout root to be a
            // ConstraintLayout.
            return new LayoutDigitalTopViewBinding((ConstraintLayout) rootView, digitalView,
                    ivDigitalHolder, ivDigitalMic, ivDigitalNameBg, tvDigitalName);
        }
        // For example, with tvDigitalName absent, the four earlier lookups pass and id holds
        // R.id.tvDigitalName when the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
