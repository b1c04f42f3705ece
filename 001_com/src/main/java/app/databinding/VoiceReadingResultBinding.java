/*
 * Binds the ds_layout_voice_reading_result layout: inflate builds it, attaches it to parent when
 * one is given, and requires nine child views, checked one by one so the first absent ID is
 * reported. Seven of them, with the ConstraintLayout root, reach the constructor as public fields;
 * ivTopIcon and tvMyPronunciationLabel must exist but are not kept.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

public final class VoiceReadingResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cardMyPronunciation;

    @NonNull
    public final ImageView ivMyPronunciation;

    @NonNull
    public final ImageView ivTopClose;

    @NonNull
    public final LinearLayout llScoreContainer;

    @NonNull
    public final TextView tvMyPronunciation;

    @NonNull
    public final TextView tvRetryRecord;

    @NonNull
    public final TextView tvTitleContent;

    /**
     * Stores the seven views as given; no lookup or null check happens here, so only inflate
     * guarantees they are present.
     */
    public VoiceReadingResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardMyPronunciation, @NonNull ImageView ivMyPronunciation,
            @NonNull ImageView ivTopClose, @NonNull LinearLayout llScoreContainer,
            @NonNull TextView tvMyPronunciation, @NonNull TextView tvRetryRecord,
            @NonNull TextView tvTitleContent) {
        this.rootView = rootView;
        this.cardMyPronunciation = cardMyPronunciation;
        this.ivMyPronunciation = ivMyPronunciation;
        this.ivTopClose = ivTopClose;
        this.llScoreContainer = llScoreContainer;
        this.tvMyPronunciation = tvMyPronunciation;
        this.tvRetryRecord = tvRetryRecord;
        this.tvTitleContent = tvTitleContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceReadingResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Inflated unattached so the returned view is the layout root; addView then attaches it to
        // parent when one is given.
        View root = inflater.inflate(R.layout.ds_layout_voice_reading_result, parent, false);
        if (parent != null) {
            parent.addView(root);
        }
        // Updated before each lookup, so after a break it holds the first ID not found.
        int id;
        // A break skips the return at the end of this labeled block and reaches the exception
        // below.
        missingId: {
            // Lookup order is alphabetical by ID, so with both ivTopClose and tvTitleContent
            // missing the message names ivTopClose.
            id = R.id.cardMyPronunciation;
            // CardView here is the androidx widget; a view with this ID of another type would fail
            // the cast instead of yielding null.
            CardView cardMyPronunciation = ViewBindings.findChildViewById(root, id);
            if (cardMyPronunciation == null) {
                break missingId;
            }

            id = R.id.ivMyPronunciation;
            ImageView ivMyPronunciation = ViewBindings.findChildViewById(root, id);
            if (ivMyPronunciation == null) {
                break missingId;
            }

            id = R.id.ivTopClose;
            ImageView ivTopClose = ViewBindings.findChildViewById(root, id);
            if (ivTopClose == null) {
                break missingId;
            }

            // ivTopIcon must exist for inflate to succeed, though no field keeps it.
            id = R.id.ivTopIcon;
            ImageView ivTopIcon = ViewBindings.findChildViewById(root, id);
            if (ivTopIcon == null) {
                break missingId;
            }

            id = R.id.llScoreContainer;
            LinearLayout llScoreContainer = ViewBindings.findChildViewById(root, id);
            if (llScoreContainer == null) {
                break missingId;
            }

            id = R.id.tvMyPronunciation;
            TextView tvMyPronunciation = ViewBindings.findChildViewById(root, id);
            if (tvMyPronunciation == null) {
                break missingId;
            }

            // Same rule for the label: required, but not stored.
            id = R.id.tvMyPronunciationLabel;
            TextView tvMyPronunciationLabel = ViewBindings.findChildViewById(root, id);
            if (tvMyPronunciationLabel == null) {
                break missingId;
            }

            id = R.id.tvRetryRecord;
            TextView tvRetryRecord = ViewBindings.findChildViewById(root, id);
            if (tvRetryRecord == null) {
                break missingId;
            }

            id = R.id.tvTitleContent;
            TextView tvTitleContent = ViewBindings.findChildViewById(root, id);
            if (tvTitleContent == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws after every child was
            // found.
            return new VoiceReadingResultBinding((ConstraintLayout) root, cardMyPronunciation,
                    ivMyPronunciation, ivTopClose, llScoreContainer, tvMyPronunciation,
                    tvRetryRecord, tvTitleContent);
        }
        // getResourceName gives package:id/name form, e.g. a missing tvRetryRecord produces a
        // message ending in id/tvRetryRecord; root is already in parent at this point when parent
        // was given.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
