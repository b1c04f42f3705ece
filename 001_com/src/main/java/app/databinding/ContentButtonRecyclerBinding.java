/*
 * Holds a ConstraintLayout root with a LinearLayout, a button and a RecyclerView as public final
 * fields, and getRoot hands back that root. It has no inflate method, so whoever creates it must
 * find all four views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ContentButtonRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    public ContentButtonRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull Button button,
            @NonNull RecyclerView recyclerView) {
        // Stores the arguments as given, without checks.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
