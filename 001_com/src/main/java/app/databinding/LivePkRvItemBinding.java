/*
 * Binds the ds_live_pk_rv_item layout: inflate builds it, attaches it to parent when one is given,
 * and looks up six child views in a fixed order, stopping at the first absent one. Five of them go
 * with the root into the constructor and become public fields, while the diamond image is only
 * required to exist. A missing child ends in a NullPointerException naming its resource, so
 * inflate returns either a full binding or nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LivePkRvItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView diamondText;

    @NonNull
    public final TextView mTvStudentName;

    @NonNull
    public final TextView rankingText;

    @NonNull
    public final ShapeableImageView studentImage;

    @NonNull
    public final FrameLayout studentImageFrame;

    public LivePkRvItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView diamondText, @NonNull TextView mTvStudentName,
            @NonNull TextView rankingText, @NonNull ShapeableImageView studentImage,
            @NonNull FrameLayout studentImageFrame) {
        this.rootView = rootView;
        this.diamondText = diamondText;
        this.mTvStudentName = mTvStudentName;
        this.rankingText = rankingText;
        this.studentImage = studentImage;
        this.studentImageFrame = studentImageFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LivePkRvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.ds_live_pk_rv_item, parent, false);
        if (parent != null) {
            parent.addView(root);
        }
        // Set before each lookup, id names the view that was not found whenever the block below is
        // left by break.
        int id;
        // Any break skips the return at the end of this labeled block and lands on the error path
        // after it.
        missingId: {
            id = R.id.diamond_img;
            // diamond_img must be present for inflate to succeed, though no field keeps it.
            AppCompatImageView diamondImg = ViewBindings.findChildViewById(root, id);
            if (diamondImg == null) {
                break missingId;
            }

            id = R.id.diamond_text;
            TextView diamondText = ViewBindings.findChildViewById(root, id);
            if (diamondText == null) {
                break missingId;
            }

            id = R.id.mTvStudentName;
            TextView mTvStudentName = ViewBindings.findChildViewById(root, id);
            if (mTvStudentName == null) {
                break missingId;
            }

            id = R.id.ranking_text;
            TextView rankingText = ViewBindings.findChildViewById(root, id);
            if (rankingText == null) {
                break missingId;
            }

            id = R.id.student_img;
            ShapeableImageView studentImage = ViewBindings.findChildViewById(root, id);
            if (studentImage == null) {
                break missingId;
            }

            id = R.id.student_img_fl;
            FrameLayout studentImgFl = ViewBindings.findChildViewById(root, id);
            if (studentImgFl == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws.
            return new LivePkRvItemBinding((ConstraintLayout) root, diamondText, mTvStudentName,
                    rankingText, studentImage, studentImgFl);
        }
        // getResourceName gives the package:type/entry form, so a missing ranking_text yields a
        // message ending in id/ranking_text; by now the row is already a child of parent if one
        // was given.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
