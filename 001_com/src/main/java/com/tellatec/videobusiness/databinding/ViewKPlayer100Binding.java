/*
 * Wraps the view_k_player_100 layout in an object that holds its RelativeLayout root and seven
 * required child views as fields. Both inflate overloads hand the inflated root to bind, and bind
 * is the only caller of the private constructor, so an instance exists only when every view was
 * found. bind checks the ids in a fixed order and throws at the first one that is missing.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.view.CountdownRingView;

public final class ViewKPlayer100Binding implements ViewBinding {
    /**
     * bind casts the view it is given to RelativeLayout, so a root of any other type fails there
     * with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CountdownRingView countdown100Crv;

    @NonNull
    public final LinearLayout option100Ll;

    @NonNull
    public final ImageView q100BackIv;

    @NonNull
    public final TextView q100RecordTip2Tv;

    @NonNull
    public final TextView q100RecordTipTv;

    @NonNull
    public final TextView q100TitleTv;

    @NonNull
    public final RelativeLayout speech100Rl;

    private ViewKPlayer100Binding(@NonNull RelativeLayout rootView,
            @NonNull CountdownRingView countdown100Crv, @NonNull LinearLayout option100Ll,
            @NonNull ImageView q100BackIv, @NonNull TextView q100RecordTip2Tv,
            @NonNull TextView q100RecordTipTv, @NonNull TextView q100TitleTv,
            @NonNull RelativeLayout speech100Rl) {
        this.rootView = rootView;
        this.countdown100Crv = countdown100Crv;
        this.option100Ll = option100Ll;
        this.q100BackIv = q100BackIv;
        this.q100RecordTip2Tv = q100RecordTip2Tv;
        this.q100RecordTipTv = q100RecordTipTv;
        this.q100TitleTv = q100TitleTv;
        this.speech100Rl = speech100Rl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout parameters from a container and is not
     * attached to one.
     */
    @NonNull
    public static ViewKPlayer100Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewKPlayer100Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent only supplies layout parameters; adding the
        // root to it is left to the next step.
        View root = inflater.inflate(R.layout.view_k_player_100, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewKPlayer100Binding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // A failed lookup breaks out of this block with id still set to the id that failed. For
        // example, if q100_record_tip_tv is absent, the first four checks pass and the message
        // names that id.
        missingId: {
            id = R.id.countdown_100_crv;
            CountdownRingView countdown100Crv = ViewBindings.findChildViewById(rootView, id);
            if (countdown100Crv == null) {
                break missingId;
            }

            id = R.id.option_100_ll;
            LinearLayout option100Ll = ViewBindings.findChildViewById(rootView, id);
            if (option100Ll == null) {
                break missingId;
            }

            id = R.id.q100_back_iv;
            ImageView q100BackIv = ViewBindings.findChildViewById(rootView, id);
            if (q100BackIv == null) {
                break missingId;
            }

            id = R.id.q100_record_tip2_tv;
            TextView q100RecordTip2Tv = ViewBindings.findChildViewById(rootView, id);
            if (q100RecordTip2Tv == null) {
                break missingId;
            }

            id = R.id.q100_record_tip_tv;
            TextView q100RecordTipTv = ViewBindings.findChildViewById(rootView, id);
            if (q100RecordTipTv == null) {
                break missingId;
            }

            id = R.id.q100_title_tv;
            TextView q100TitleTv = ViewBindings.findChildViewById(rootView, id);
            if (q100TitleTv == null) {
                break missingId;
            }

            id = R.id.speech_100_rl;
            RelativeLayout speech100Rl = ViewBindings.findChildViewById(rootView, id);
            if (speech100Rl == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. Each field name is its id
            // with the underscores removed, so option_100_ll becomes option100Ll.
            return new ViewKPlayer100Binding((RelativeLayout) rootView, countdown100Crv,
                    option100Ll, q100BackIv, q100RecordTip2Tv, q100RecordTipTv, q100TitleTv,
                    speech100Rl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull contract of bind and of both inflate overloads instead
        // of returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
