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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/**
 * Binds the loading screen from ds_general_live_loading. inflate requires all six child views and
 * exposes every one of them.
 */
public final class GeneralLiveLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView progressBackground;

  @NonNull
  public final ImageView progressHolder;

  @NonNull
  public final ImageView ipIcon;

  @NonNull
  public final LinearLayout leaveLayout;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final TextView tipText;

  public GeneralLiveLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView progressBackground, @NonNull ImageView progressHolder,
      @NonNull ImageView ipIcon, @NonNull LinearLayout leaveLayout,
      @NonNull LinearLayout retryLayout, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
    this.progressHolder = progressHolder;
    this.ipIcon = ipIcon;
    this.leaveLayout = leaveLayout;
    this.retryLayout = retryLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralLiveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The inflater uses parent only for layout params. When a parent is given, the root is attached
    // by the addView below, before any child is checked.
    View rootView = inflater.inflate(R.layout.ds_general_live_loading, parent, false);
    if (parent != null) {
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBgProgress;
      ImageView progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.ivBgProgressHolder;
      ImageView progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      id = R.id.ivIpIcon;
      ImageView ipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ipIcon == null) {
        break missingId;
      }

      id = R.id.llLeave;
      LinearLayout leaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveLayout == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.tvLoadTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new GeneralLiveLoadingBinding((ConstraintLayout) rootView, progressBackground,
          progressHolder, ipIcon, leaveLayout, retryLayout, tipText);
    }
    // id names the first child that was not found. For example, a missing llRetry is reported by
    // its full resource name. The root is already in parent, if one was given, when this throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }
}
