/*
 * Gives typed access to one image view of a layout that inflate adds straight into the caller's
 * parent; bind then searches that parent, so getRoot returns the parent itself. If the image view
 * is absent, bind throws a NullPointerException naming its id instead of returning a binding.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

import java.util.Objects;

/**
 * 数据绑定
 */
public final class ViewMimeMexGuideBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView mImageView;

    private ViewMimeMexGuideBinding(@NonNull View rootView, @NonNull ImageView mImageView) {
        this.rootView = rootView;
        this.mImageView = mImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMimeMexGuideBinding bind(@NonNull View rootView) {
        // Looks up the required child; a missing one is reported by its resource name.
        int id;
        // Breaking out skips the return, so the lines after the block run only when the lookup
        // fails.
        missingId: {
            id = R.id.mImageView;
            ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
            if (mImageView == null) {
                break missingId;
            }

            return new ViewMimeMexGuideBinding(rootView, mImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMimeMexGuideBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, inflate attaches the layout's views to it rather than returning
        // a detached view.
        inflater.inflate(R.layout.view_talk_show_guide, parent);
        return bind(parent);
    }
}
