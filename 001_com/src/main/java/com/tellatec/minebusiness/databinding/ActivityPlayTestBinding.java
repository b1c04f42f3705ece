/*
 * Inflates the activity_play_test layout, or adopts an existing instance of it, keeping its
 * LinearLayout root and six named views, one of which is the root itself. Both inflate overloads
 * end in bind. bind resolves an edit text, a list, a text view and two nested LinearLayouts by ID
 * and stops at the first one that is absent, throwing with its resource name. Otherwise it returns
 * a binding whose fields are all non-null.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

/**
 * A view binding for {@link LinearLayout} used to wrap the layout
 * {@link com.tellatec.minebusiness.R.layout#activity_play_test}
 * for easy access to the views defined within it.
 */
@SuppressWarnings("unused")
public final class ActivityPlayTestBinding implements ViewBinding {
    /**
     * Same object as playRoot; both are the view handed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with ID {@code play_edit_text}.
     */
    @NonNull
    public final EditText playEditText;

    /**
     * The view with ID {@code play_recycler_view}.
     */
    @NonNull
    public final RecyclerView playRecyclerView;

    /**
     * The view with ID {@code play_root}.
     */
    @NonNull
    public final LinearLayout playRoot;

    /**
     * The view with ID {@code play_send}.
     */
    @NonNull
    public final TextView playSend;

    /**
     * The view with ID {@code play_test_player}.
     */
    @NonNull
    public final LinearLayout playTestPlayer;

    /**
     * The view with ID {@code play_test_right_root}.
     */
    @NonNull
    public final LinearLayout playTestRightRoot;

    /**
     * Reachable only from bind, so every argument has passed its null check or, for playRoot, is
     * the root view itself.
     */
    private ActivityPlayTestBinding(@NonNull LinearLayout rootView,
            @NonNull EditText playEditText, @NonNull RecyclerView playRecyclerView,
            @NonNull LinearLayout playRoot, @NonNull TextView playSend,
            @NonNull LinearLayout playTestPlayer, @NonNull LinearLayout playTestRightRoot) {
        this.rootView = rootView;
        this.playEditText = playEditText;
        this.playRecyclerView = playRecyclerView;
        this.playRoot = playRoot;
        this.playSend = playSend;
        this.playTestPlayer = playTestPlayer;
        this.playTestRightRoot = playTestRightRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters during inflation, but the inflater never attaches.
        // addView does that only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_play_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayTestBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so that, after a break out of the labeled block, the
        // failing view can be named.
        int id;
        missingId: {
            id = R.id.play_edit_text;
            EditText playEditText = ViewBindings.findChildViewById(rootView, id);
            if (playEditText == null) {
                break missingId;
            }

            id = R.id.play_recycler_view;
            RecyclerView playRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (playRecyclerView == null) {
                break missingId;
            }

            // play_root names the root view, and the lookup helper searches only its children. So
            // this view is taken by casting rootView rather than by ID, and it can never trigger
            // the missing-ID path.
            LinearLayout playRoot = (LinearLayout) rootView;

            id = R.id.play_send;
            TextView playSend = ViewBindings.findChildViewById(rootView, id);
            if (playSend == null) {
                break missingId;
            }

            id = R.id.play_test_player;
            // Nested LinearLayouts are matched by ID as well, so the found view's type must match
            // the declared type or the assignment throws ClassCastException.
            LinearLayout playTestPlayer = ViewBindings.findChildViewById(rootView, id);
            if (playTestPlayer == null) {
                break missingId;
            }

            id = R.id.play_test_right_root;
            LinearLayout playTestRightRoot = ViewBindings.findChildViewById(rootView, id);
            if (playTestRightRoot == null) {
                break missingId;
            }

            // rootView is cast again here, so the rootView field and playRoot refer to the same
            // view.
            return new ActivityPlayTestBinding((LinearLayout) rootView, playEditText,
                    playRecyclerView, playRoot, playSend, playTestPlayer, playTestRightRoot);
        }
        // With play_send missing, for instance, the edit text and list are found and the cast
        // succeeds. id is left at R.id.play_send, and that name appears in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
