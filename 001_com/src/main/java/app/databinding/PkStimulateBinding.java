package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/**
 * Binds ds_view_pk_stimulate. remindContentText and remindHeadImage are exposed.
 * mViewRemindContent is required, but it is not kept.
 */
public final class PkStimulateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView remindContentText;

  @NonNull
  public final ImageView remindHeadImage;

  public PkStimulateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView remindContentText, @NonNull ImageView remindHeadImage) {
    this.rootView = rootView;
    this.remindContentText = remindContentText;
    this.remindHeadImage = remindHeadImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PkStimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.ds_view_pk_stimulate, parent, false);
    if (parent != null) {
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mIvRemindContent;
      TextView remindContentText = ViewBindings.findChildViewById(rootView, id);
      if (remindContentText == null) {
        break missingId;
      }

      id = R.id.mIvRemindHead;
      ImageView remindHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (remindHeadImage == null) {
        break missingId;
      }

      id = R.id.mViewRemindContent;
      RelativeLayout mViewRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (mViewRemindContent == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, and any other root type fails this cast.
      return new PkStimulateBinding((ConstraintLayout) rootView, remindContentText,
          remindHeadImage);
    }
    // This runs only after a lookup returned null. The message carries the full resource name of
    // that id, and the root has already been added to parent, if one was given.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
