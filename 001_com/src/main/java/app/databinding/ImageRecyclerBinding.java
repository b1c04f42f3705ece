/*
 * Wraps an inflated view tree as a ViewBinding: inflate builds the tree from a layout resource,
 * looks up five children by ID and passes them with the root to the constructor, after which
 * callers reach each widget through the public final fields and getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/**
 * Plain holder for views found elsewhere. The constructor checks none of its arguments, so each
 * must be the non-null view its field names. inflate binds ds_dialog_select_seat (the seat
 * dialog): its seat list, the list's background, the confirm button and the random-seat text and
 * tip icon.
 */
public final class ImageRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thumbnailImage;

    public ImageRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView coverImage, @NonNull RecyclerView recyclerView,
            @NonNull Button actionButton, @NonNull TextView titleText,
            @NonNull ImageView thumbnailImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater.inflate returns parent itself, not the new
        // layout root, so the root has to be recovered below.
        View root = inflater.inflate(R.layout.ds_dialog_select_seat, parent, attachToParent);
        if (attachToParent) {
            // The just-attached layout is parent's last child: if parent held 2 children, it now
            // holds 3 and getChildAt(2) is the new root. This path needs a non-null parent.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        // The root must be a ConstraintLayout and each found view must match its parameter type,
        // or a cast fails; the IDs pair in order with coverImage, recyclerView, actionButton,
        // titleText and thumbnailImage.
        return new ImageRecyclerBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.ivBgRecyclerview),
                ViewBindings.findChildViewById(root, R.id.recyclerview),
                ViewBindings.findChildViewById(root, R.id.seatConfirm),
                ViewBindings.findChildViewById(root, R.id.tvRandomChoose),
                ViewBindings.findChildViewById(root, R.id.tvRandomTip));
    }
}
