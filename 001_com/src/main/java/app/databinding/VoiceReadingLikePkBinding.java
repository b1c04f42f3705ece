/*
 * Binds the ds_layout_voice_reading_like_pk layout: inflate builds it, attaches it to parent when
 * one is given, and requires two image views, ivKeepTrying then ivLike, which become the binding's
 * fields alongside the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

public final class VoiceReadingLikePkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivKeepTrying;

    @NonNull
    public final ImageView ivLike;

    public VoiceReadingLikePkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivKeepTrying, @NonNull ImageView ivLike) {
        this.rootView = rootView;
        this.ivKeepTrying = ivKeepTrying;
        this.ivLike = ivLike;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceReadingLikePkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false so the returned view is the layout root; it is added to parent by
        // hand below.
        View root = inflater.inflate(R.layout.ds_layout_voice_reading_like_pk, parent, false);
        if (parent != null) {
            parent.addView(root);
        }
        // Set before each lookup so that, after a break, it names the view that was missing.
        int id;
        missingId: {
            id = R.id.ivKeepTrying;
            ImageView ivKeepTrying = ViewBindings.findChildViewById(root, id);
            if (ivKeepTrying == null) {
                break missingId;
            }

            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(root, id);
            if (ivLike == null) {
                break missingId;
            }

            // Reached only when both views were found; the root must be a ConstraintLayout or the
            // cast throws.
            return new VoiceReadingLikePkBinding((ConstraintLayout) root, ivKeepTrying, ivLike);
        }
        // If only ivLike is missing, id still holds R.id.ivLike and the message ends in id/ivLike.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
