package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/**
 * Binds the centered toast layout. holderView must be present, but only the hat icon and tip text
 * are kept.
 */
public final class ToastCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView hatIcon;

  @NonNull
  public final TextView tip;

  public ToastCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hatIcon,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.hatIcon = hatIcon;
    this.tip = tip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated detached, so the returned view is the layout's own root. It is then appended as
    // parent's last child when a parent is given.
    View root = inflater.inflate(R.layout.ds_layout_toast_center, parent, false);
    if (parent != null) {
      parent.addView(root);
    }
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // holderView is typed as plain View, so a view of any type with this id passes the check.
      id = R.id.holderView;
      View holderView = ViewBindings.findChildViewById(root, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.ivHat;
      ImageView hatIcon = ViewBindings.findChildViewById(root, id);
      if (hatIcon == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tip = ViewBindings.findChildViewById(root, id);
      if (tip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ToastCenterBinding((ConstraintLayout) root, hatIcon, tip);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
