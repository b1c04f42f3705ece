/*
 * Binds ds_layout_webview_loading: inflate builds the LinearLayout root, attaches it to parent
 * when one is given, and requires a Lottie animation view and a loading text, of which only the
 * animation view is kept as a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetra.aiclassroom.R;

public final class WebviewLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    public WebviewLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottieAnimationView) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.ds_layout_webview_loading, parent, false);
        if (parent != null) {
            parent.addView(root);
        }
        // Assigned before each lookup so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.mLottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(root, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.tvLoading;
            // tvLoading must exist for inflate to succeed, though the binding does not keep it.
            TextView tvLoading = ViewBindings.findChildViewById(root, id);
            if (tvLoading == null) {
                break missingId;
            }

            // The root here must be a LinearLayout, not a ConstraintLayout as in most sibling
            // bindings, or the cast throws.
            return new WebviewLoadingBinding((LinearLayout) root, lottieAnimationView);
        }
        // If only tvLoading is missing, the message ends in id/tvLoading.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
