/*
 * inflate creates ds_dialog_exit_room and hands it to bind, which checks the icon, message, cancel
 * and confirm views in that order and throws with the first missing one's name; bind also accepts
 * a view that was inflated some other way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/**
 * Binds ds_dialog_exit_room: the icon, the message, and the cancel and confirm buttons.
 */
public final class ExitClassRoomDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView exitClassRoomCancel;

  @NonNull
  public final TextView exitClassRoomConfirm;

  private ExitClassRoomDialogBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvMessage, @NonNull TextView exitClassRoomCancel,
      @NonNull TextView exitClassRoomConfirm) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.exitClassRoomCancel = exitClassRoomCancel;
    this.exitClassRoomConfirm = exitClassRoomConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitClassRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the dialog layout itself, while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.ds_dialog_exit_room, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitClassRoomDialogBinding bind(@NonNull View root) {
    // id tracks the lookup in progress so the throw reports it; the cancel and confirm ids use
    // underscores, while their fields are camelCase.
    int id = R.id.ivIcon;
    ImageView icon = ViewBindings.findChildViewById(root, id);
    if (icon != null) {
      id = R.id.tvMessage;
      TextView message = ViewBindings.findChildViewById(root, id);
      if (message != null) {
        id = R.id.exit_class_room_cancel;
        TextView cancel = ViewBindings.findChildViewById(root, id);
        if (cancel != null) {
          id = R.id.exit_class_room_confirm;
          TextView confirm = ViewBindings.findChildViewById(root, id);
          if (confirm != null) {
            // The root is kept as a plain View, so any root type is accepted.
            return new ExitClassRoomDialogBinding(root, icon, message, cancel, confirm);
          }
        }
      }
    }
    // Names the last id assigned, for example exit_class_room_confirm when only the confirm button
    // is absent.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
