/*
 * Gives typed access to the layout_digital_bottom_view views under a ConstraintLayout root: three
 * ImageViews, a TextureView and a TextView. inflate builds the tree and passes it to bind. bind
 * resolves each child by id and either returns a fully filled binding or throws, naming the first
 * missing id.
 */
package com.tellatec.archservice.databinding;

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

import com.tellatec.archservice.R;

public final class LayoutDigitalBottomViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelfCamera;

    @NonNull
    public final ImageView ivSelfMic;

    @NonNull
    public final ImageView ivSelfNameBg;

    /**
     * Typed as TextureView, so callers reach its SurfaceTexture API without a cast.
     */
    @NonNull
    public final TextureView selfView;

    @NonNull
    public final TextView tvSelfName;

    /**
     * Private, and bind is the only caller, after all five lookups have succeeded.
     */
    private LayoutDigitalBottomViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelfCamera, @NonNull ImageView ivSelfMic,
            @NonNull ImageView ivSelfNameBg, @NonNull TextureView selfView,
            @NonNull TextView tvSelfName) {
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
        return rootView;
    }

    @NonNull
    public static LayoutDigitalBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDigitalBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this returns the layout root rather than the parent. The
        // addView below does the attaching, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_digital_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDigitalBottomViewBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // A break from any step below skips construction and leaves id on the lookup that failed.
        missingId: {
            id = R.id.ivSelfCamera;
            ImageView ivSelfCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfCamera == null) {
                break missingId;
            }

            id = R.id.ivSelfMic;
            ImageView ivSelfMic = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfMic == null) {
                break missingId;
            }

            id = R.id.ivSelfNameBg;
            ImageView ivSelfNameBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfNameBg == null) {
                break missingId;
            }

            id = R.id.selfView;
            // The result is cast to TextureView at assignment, so a view of another class under
            // this id throws ClassCastException instead of reaching the missing-id path.
            TextureView selfView = ViewBindings.findChildViewById(rootView, id);
            if (selfView == null) {
                break missingId;
            }

            id = R.id.tvSelfName;
            TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfName == null) {
                break missingId;
            }

            // Lookups run in field order, so when several views are missing, the earliest one is
            // reported. The root must be a ConstraintLayout for this cast.
            return new LayoutDigitalBottomViewBinding((ConstraintLayout) rootView, ivSelfCamera,
                    ivSelfMic, ivSelfNameBg, selfView, tvSelfName);
        }
        // For example, if ivSelfMic is absent, ivSelfCamera is found, id holds R.id.ivSelfMic, and
        // its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
