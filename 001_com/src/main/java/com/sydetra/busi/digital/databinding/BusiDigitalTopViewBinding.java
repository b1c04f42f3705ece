/*
 * Binds the top-view layout: a ConstraintLayout root holding a FrameLayout container, three image
 * views and a name text view. inflate() builds the view tree and bind() finds the five children by
 * ID, so callers get typed fields instead of repeated lookups; the first child not found aborts
 * binding with a NullPointerException.
 */
package com.sydetra.busi.digital.databinding;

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

import com.sydetra.busi.digital.R;

public final class BusiDigitalTopViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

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

    /**
     * Private; reached only through bind(), so every field is non-null.
     */
    private BusiDigitalTopViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout digitalView,
                                      @NonNull ImageView ivDigitalHolder, @NonNull ImageView ivDigitalMic,
                                      @NonNull ImageView ivDigitalNameBg, @NonNull TextView tvDigitalName) {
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
        return this.rootView;
    }

    @NonNull
    public static BusiDigitalTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusiDigitalTopViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; the root is added by hand so bind() gets the layout root,
        // which makes a non-null parent required when attachToParent is true.
        View root = inflater.inflate(R.layout.busi_digital_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusiDigitalTopViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.digitalView;
            FrameLayout digitalView = ViewBindings.findChildViewById(rootView, id);
            if (digitalView != null) {
                id = R.id.ivDigitalHolder;
                ImageView ivDigitalHolder = ViewBindings.findChildViewById(rootView, id);
                if (ivDigitalHolder != null) {
                    id = R.id.ivDigitalMic;
                    ImageView ivDigitalMic = ViewBindings.findChildViewById(rootView, id);
                    if (ivDigitalMic != null) {
                        id = R.id.ivDigitalNameBg;
                        ImageView ivDigitalNameBg = ViewBindings.findChildViewById(rootView, id);
                        if (ivDigitalNameBg != null) {
                            id = R.id.tvDigitalName;
                            TextView tvDigitalName = ViewBindings.findChildViewById(rootView, id);
                            if (tvDigitalName != null) {
                                // The root must be a ConstraintLayout or the cast throws
                                // ClassCastException.
                                return new BusiDigitalTopViewBinding((ConstraintLayout) rootView, digitalView,
                                        ivDigitalHolder, ivDigitalMic, ivDigitalNameBg, tvDigitalName);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into package:type/entry text, e.g. ending in
        // "id/tvDigitalName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
