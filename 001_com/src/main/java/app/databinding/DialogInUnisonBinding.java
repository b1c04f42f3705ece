/*
 * Binds the views of the ds_dialog_in_unison layout into final fields for typed access. inflate
 * builds the view tree and appends it to parent when one is given. It then checks each required
 * child by id before calling the constructor, and a missing child ends the call with a
 * NullPointerException naming that id. The instance keeps only the root, the content text and the
 * number text; the other children it checks are required but not stored.
 */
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
import com.sydetra.aiclassroom.live.ui.view.CustomTextView;

public final class DialogInUnisonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView content;

  @NonNull
  public final TextView number;

  public DialogInUnisonBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView content,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.content = content;
    this.number = number;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInUnisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and the
    // next line then adds it to parent when one is given.
    View root = inflater.inflate(R.layout.ds_dialog_in_unison, parent, false);
    // A null parent leaves root detached, so the caller must add getRoot() to a hierarchy itself.
    if (parent != null) {
      parent.addView(root);
    }
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // clLayout, ivDescBottom, ivDescTop and ivIconName are only checked for presence. The
      // binding exposes none of them, yet removing one from the layout still makes inflation fail.
      id = R.id.clLayout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(root, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ivDescBottom;
      ImageView ivDescBottom = ViewBindings.findChildViewById(root, id);
      if (ivDescBottom == null) {
        break missingId;
      }

      id = R.id.ivDescTop;
      ImageView ivDescTop = ViewBindings.findChildViewById(root, id);
      if (ivDescTop == null) {
        break missingId;
      }

      id = R.id.ivIconName;
      ImageView ivIconName = ViewBindings.findChildViewById(root, id);
      if (ivIconName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomTextView content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView number = ViewBindings.findChildViewById(root, id);
      if (number == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogInUnisonBinding((ConstraintLayout) root, content, number);
    }
    // id still holds the failed lookup. A missing tvContent, for example, yields a message ending
    // in that resource's full name, of the form package:id/tvContent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
