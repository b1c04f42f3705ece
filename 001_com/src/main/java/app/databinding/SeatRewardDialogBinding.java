/*
 * Binds the ds_dialog_seat_reward layout: inflate builds it, attaches it to parent when one is
 * given, then requires twelve child views, checking them one by one and throwing on the first
 * absent ID. Only six of them reach the constructor and become public fields; clLayout,
 * holderView, ivGold, ivIcon, ivPlus and ivTip must exist but are not kept. getRoot returns the
 * layout root passed to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

public final class SeatRewardDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBgRecyclerview;

    @NonNull
    public final LinearLayout llGoldContainer;

    @NonNull
    public final LinearLayout llMultipleContainer;

    @NonNull
    public final LinearLayout llMultipleLayout;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvLevelName;

    /**
     * Stores the views as given with no lookup or null check; inflate is the path that guarantees
     * each one was found.
     */
    public SeatRewardDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBgRecyclerview, @NonNull LinearLayout llGoldContainer,
            @NonNull LinearLayout llMultipleContainer, @NonNull LinearLayout llMultipleLayout,
            @NonNull RecyclerView recyclerview, @NonNull TextView tvLevelName) {
        this.rootView = rootView;
        this.ivBgRecyclerview = ivBgRecyclerview;
        this.llGoldContainer = llGoldContainer;
        this.llMultipleContainer = llMultipleContainer;
        this.llMultipleLayout = llMultipleLayout;
        this.recyclerview = recyclerview;
        this.tvLevelName = tvLevelName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SeatRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent. The
        // next lines add it to parent by hand when one is given.
        View root = inflater.inflate(R.layout.ds_dialog_seat_reward, parent, false);
        if (parent != null) {
            parent.addView(root);
        }
        // Reassigned before every lookup, so after a break it holds the first ID that was not
        // found.
        int id;
        // Leaving this labeled block by break skips the return and reaches the exception below.
        missingId: {
            // Checks run in alphabetical order of ID name, so if both ivGold and tvLevelName are
            // missing, the exception names ivGold.
            id = R.id.clLayout;
            // A nested ConstraintLayout, separate from the root, that must exist even though no
            // field keeps it.
            ConstraintLayout clLayout = ViewBindings.findChildViewById(root, id);
            if (clLayout == null) {
                break missingId;
            }

            id = R.id.holderView;
            // Placeholder is ConstraintLayout's helper that can take another view's position; here
            // the lookup only requires it to exist.
            Placeholder holderView = ViewBindings.findChildViewById(root, id);
            if (holderView == null) {
                break missingId;
            }

            id = R.id.ivBgRecyclerview;
            ImageView ivBgRecyclerview = ViewBindings.findChildViewById(root, id);
            if (ivBgRecyclerview == null) {
                break missingId;
            }

            id = R.id.ivGold;
            ImageView ivGold = ViewBindings.findChildViewById(root, id);
            if (ivGold == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(root, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivPlus;
            ImageView ivPlus = ViewBindings.findChildViewById(root, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.ivTip;
            ImageView ivTip = ViewBindings.findChildViewById(root, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.llGoldContainer;
            LinearLayout llGoldContainer = ViewBindings.findChildViewById(root, id);
            if (llGoldContainer == null) {
                break missingId;
            }

            id = R.id.llMultipleContainer;
            LinearLayout llMultipleContainer = ViewBindings.findChildViewById(root, id);
            if (llMultipleContainer == null) {
                break missingId;
            }

            id = R.id.llMultipleLayout;
            LinearLayout llMultipleLayout = ViewBindings.findChildViewById(root, id);
            if (llMultipleLayout == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(root, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tvLevelName;
            TextView tvLevelName = ViewBindings.findChildViewById(root, id);
            if (tvLevelName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws even though every child was
            // found.
            return new SeatRewardDialogBinding((ConstraintLayout) root, ivBgRecyclerview,
                    llGoldContainer, llMultipleContainer, llMultipleLayout, recyclerview,
                    tvLevelName);
        }
        // getResourceName turns the int ID into package:id/name form, e.g. a missing
        // llMultipleLayout gives a message ending in id/llMultipleLayout.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
