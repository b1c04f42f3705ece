/*
 * Gives typed access to the eight children of the dialog_full_loading_layout layout under a
 * ConstraintLayout root: three ImageViews, a FrameLayout, a LinearLayout, an ImageProgressBar and
 * two TextViews. inflate builds the tree and hands it to bind. bind looks up every child in a
 * fixed order and throws on the first one that is missing, so a returned binding has every field
 * filled.
 */
package com.tellatec.archservice.databinding;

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

import com.tellatec.archservice.R;
import com.tellatec.dialog.ImageProgressBar;

public final class DialogFullLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final ImageView dialogBg;

    @NonNull
    public final FrameLayout mFlLoadTip;

    /**
     * The one field whose type is not a platform view, so the layout must declare this id with
     * that exact class.
     */
    @NonNull
    public final ImageProgressBar mImageProgressBar;

    @NonNull
    public final LinearLayout mLlRetry;

    @NonNull
    public final TextView mTvLoadTip;

    @NonNull
    public final ImageView pageLoadingError;

    @NonNull
    public final TextView reTryText;

    /**
     * Private, so instances come only from bind, after each lookup has succeeded.
     */
    private DialogFullLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backImg, @NonNull ImageView dialogBg, @NonNull FrameLayout mFlLoadTip,
            @NonNull ImageProgressBar mImageProgressBar, @NonNull LinearLayout mLlRetry,
            @NonNull TextView mTvLoadTip, @NonNull ImageView pageLoadingError,
            @NonNull TextView reTryText) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.dialogBg = dialogBg;
        this.mFlLoadTip = mFlLoadTip;
        this.mImageProgressBar = mImageProgressBar;
        this.mLlRetry = mLlRetry;
        this.mTvLoadTip = mTvLoadTip;
        this.pageLoadingError = pageLoadingError;
        this.reTryText = reTryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFullLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFullLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the inflated root itself rather
        // than the parent. The addView below then attaches it when requested, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_full_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFullLoadingLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // The labeled block lets any failed lookup jump straight past construction to the error
        // path, with id left on the lookup that failed.
        missingId: {
            id = R.id.backImg;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.dialog_bg;
            ImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
            if (dialogBg == null) {
                break missingId;
            }

            id = R.id.mFlLoadTip;
            FrameLayout mFlLoadTip = ViewBindings.findChildViewById(rootView, id);
            if (mFlLoadTip == null) {
                break missingId;
            }

            id = R.id.mImageProgressBar;
            // The lookup result is cast to ImageProgressBar at this assignment, so a view of
            // another class under this id throws ClassCastException instead of reaching the
            // missing-id path.
            ImageProgressBar mImageProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mImageProgressBar == null) {
                break missingId;
            }

            id = R.id.mLlRetry;
            LinearLayout mLlRetry = ViewBindings.findChildViewById(rootView, id);
            if (mLlRetry == null) {
                break missingId;
            }

            id = R.id.mTvLoadTip;
            TextView mTvLoadTip = ViewBindings.findChildViewById(rootView, id);
            if (mTvLoadTip == null) {
                break missingId;
            }

            id = R.id.pageLoadingError;
            ImageView pageLoadingError = ViewBindings.findChildViewById(rootView, id);
            if (pageLoadingError == null) {
                break missingId;
            }

            id = R.id.reTryText;
            TextView reTryText = ViewBindings.findChildViewById(rootView, id);
            if (reTryText == null) {
                break missingId;
            }

            // The root cast needs the layout root to be a ConstraintLayout, matching the return
            // type of getRoot.
            return new DialogFullLoadingLayoutBinding((ConstraintLayout) rootView, backImg,
                    dialogBg, mFlLoadTip, mImageProgressBar, mLlRetry, mTvLoadTip, pageLoadingError,
                    reTryText);
        }
        // For example, with mLlRetry absent, the first four lookups pass, id stays R.id.mLlRetry,
        // and getResourceName yields the package-qualified name that goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
