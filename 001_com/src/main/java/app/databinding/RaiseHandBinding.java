/*
 * Binds ds_layout_raise_hand, which is inflated directly into a required parent, and exposes that
 * parent as root plus the icon and text views. inflate attaches first, then finds the icon and the
 * text inside parent in that order. It throws on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

public final class RaiseHandBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public RaiseHandBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RaiseHandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate puts the layout's children under parent, so both the searches below
    // and the returned root use parent.
    inflater.inflate(R.layout.ds_layout_raise_hand, parent);
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_raiseHand_icon;
      ImageView icon = ViewBindings.findChildViewById(parent, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_raiseHand_text;
      TextView text = ViewBindings.findChildViewById(parent, id);
      if (text == null) {
        break missingId;
      }

      return new RaiseHandBinding(parent, icon, text);
    }
    // If only the text view is absent, id is tv_raiseHand_text here, because the icon check passed
    // before it.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
