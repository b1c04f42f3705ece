/*
 * Gives typed access to two image views of a layout that is inflated straight into a caller's
 * parent. inflate adds the layout's children to that parent and then bind searches under it, so
 * getRoot returns the parent rather than a new view. A binding is built only when both children
 * are found; otherwise bind throws a NullPointerException naming the first missing id.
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
public final class ViewMimeMexCountDownBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView mIvCountDown;

    @NonNull
    public final ImageView mIvCountDownBg;

    private ViewMimeMexCountDownBinding(@NonNull View rootView, @NonNull ImageView mIvCountDown,
            @NonNull ImageView mIvCountDownBg) {
        this.rootView = rootView;
        this.mIvCountDown = mIvCountDown;
        this.mIvCountDownBg = mIvCountDownBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMimeMexCountDownBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The id variable is set before each lookup, so when a lookup fails and breaks out it
        // still names the view that was not found. The return inside the block is the only way to
        // skip the throw below.
        missingId: {
            id = R.id.mIvCountDown;
            ImageView mIvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (mIvCountDown == null) {
                break missingId;
            }

            id = R.id.mIvCountDownBg;
            ImageView mIvCountDownBg = ViewBindings.findChildViewById(rootView, id);
            if (mIvCountDownBg == null) {
                break missingId;
            }

            return new ViewMimeMexCountDownBinding(rootView, mIvCountDown, mIvCountDownBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMimeMexCountDownBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent becomes the binding's root, so it must be non-null.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_talk_show_count_down, parent);
        return bind(parent);
    }
}
