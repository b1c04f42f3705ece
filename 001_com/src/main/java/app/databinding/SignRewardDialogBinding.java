/*
 * Binds the ds_dialog_sign_reward layout: inflate builds it, attaches it to parent when one is
 * given, and requires nine child views, checked one at a time so the first absent ID is the one
 * reported. Four of them, with the root, go to the constructor and become public fields;
 * clSignLayout, flGoldLayout, ivGoldCoin, ivPlus and ivX are required but not kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

public final class SignRewardDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llGoldContainer;

    @NonNull
    public final LinearLayout llMultipleContainer;

    /**
     * Despite its ll prefix this field is a ConstraintLayout, so the layout must declare
     * llMultipleLayout with that type.
     */
    @NonNull
    public final ConstraintLayout llMultipleLayout;

    @NonNull
    public final TextView title;

    public SignRewardDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llGoldContainer, @NonNull LinearLayout llMultipleContainer,
            @NonNull ConstraintLayout llMultipleLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.llGoldContainer = llGoldContainer;
        this.llMultipleContainer = llMultipleContainer;
        this.llMultipleLayout = llMultipleLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SignRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Inflated unattached so the result is the layout root itself; addView then joins it to
        // parent when parent is not null.
        View root = inflater.inflate(R.layout.ds_dialog_sign_reward, parent, false);
        if (parent != null) {
            parent.addView(root);
        }
        // Holds the ID of the lookup in progress, so on a break it names the missing view.
        int id;
        // A break from this labeled block skips the return and falls to the exception after it.
        missingId: {
            id = R.id.clSignLayout;
            ConstraintLayout clSignLayout = ViewBindings.findChildViewById(root, id);
            if (clSignLayout == null) {
                break missingId;
            }

            id = R.id.flGoldLayout;
            FrameLayout flGoldLayout = ViewBindings.findChildViewById(root, id);
            if (flGoldLayout == null) {
                break missingId;
            }

            id = R.id.ivGoldCoin;
            ImageView ivGoldCoin = ViewBindings.findChildViewById(root, id);
            if (ivGoldCoin == null) {
                break missingId;
            }

            id = R.id.ivPlus;
            ImageView ivPlus = ViewBindings.findChildViewById(root, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.ivX;
            ImageView ivX = ViewBindings.findChildViewById(root, id);
            if (ivX == null) {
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
            // The target type follows the variable, so a view with this ID that is not a
            // ConstraintLayout fails the cast rather than coming back null.
            ConstraintLayout llMultipleLayout = ViewBindings.findChildViewById(root, id);
            if (llMultipleLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new SignRewardDialogBinding((ConstraintLayout) root, llGoldContainer,
                    llMultipleContainer, llMultipleLayout, title);
        }
        // getResourceName yields package:id/name, e.g. a missing ivX gives a message ending in
        // id/ivX.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
