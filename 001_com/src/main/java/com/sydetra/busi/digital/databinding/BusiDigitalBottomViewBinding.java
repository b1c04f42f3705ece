/*
 * Binds the bottom-view layout: inflate() creates the view tree, and bind() finds its five
 * required children by ID and wraps them with the root in one object. bind() checks the children
 * in a fixed order and throws on the first one absent, so a built binding always has every field
 * set.
 */
package com.sydetra.busi.digital.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.busi.digital.R;

public final class BusiDigitalBottomViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelfCamera;

    @NonNull
    public final ImageView ivSelfMic;

    @NonNull
    public final ImageView ivSelfNameBg;

    @NonNull
    public final TextureView selfView;

    @NonNull
    public final TextView tvSelfName;

    /**
     * Private, so instances come only from bind() after every child is found.
     */
    private BusiDigitalBottomViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelfCamera,
                                         @NonNull ImageView ivSelfMic, @NonNull ImageView ivSelfNameBg,
                                         @NonNull TextureView selfView, @NonNull TextView tvSelfName) {
        this.rootView = rootView;
        this.ivSelfCamera = ivSelfCamera;
        this.ivSelfMic = ivSelfMic;
        this.ivSelfNameBg = ivSelfNameBg;
        this.selfView = selfView;
        this.tvSelfName = tvSelfName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BusiDigitalBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusiDigitalBottomViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand, so the binding wraps the layout's own
        // root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.busi_digital_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusiDigitalBottomViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivSelfCamera;
            ImageView ivSelfCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfCamera != null) {
                id = R.id.ivSelfMic;
                ImageView ivSelfMic = ViewBindings.findChildViewById(rootView, id);
                if (ivSelfMic != null) {
                    id = R.id.ivSelfNameBg;
                    ImageView ivSelfNameBg = ViewBindings.findChildViewById(rootView, id);
                    if (ivSelfNameBg != null) {
                        id = R.id.selfView;
                        TextureView selfView = ViewBindings.findChildViewById(rootView, id);
                        if (selfView != null) {
                            id = R.id.tvSelfName;
                            TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
                            if (tvSelfName != null) {
                                // The root is cast to ConstraintLayout; a root of another type
                                // throws ClassCastException.
                                return new BusiDigitalBottomViewBinding((ConstraintLayout) rootView, ivSelfCamera,
                                        ivSelfMic, ivSelfNameBg, selfView, tvSelfName);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives package:type/entry, e.g. a missing ivSelfMic yields a message
        // ending in "id/ivSelfMic".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
