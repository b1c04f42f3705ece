package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain holder for views found elsewhere. The constructor checks none of its arguments, so each
 * must be the non-null view its field names.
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
}
