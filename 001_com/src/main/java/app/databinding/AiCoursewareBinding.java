/*
 * inflate expands ds_layout_ai_courseware, attaches it when asked, then requires six children in a
 * fixed order, throwing with the first missing id's name. The root is cast to ConstraintLayout, so
 * the layout's top view has to be one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.live.ui.view.DigitalCameraContainerView;

/**
 * Binds ds_layout_ai_courseware: the courseware beside the digital-human window, the countdown
 * and the close button.
 */
public final class AiCoursewareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DigitalCameraContainerView digitalCameraContainer;

  @NonNull
  public final FrameLayout flTimeBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout leftView;

  @NonNull
  public final TextView tvTimeDown;

  @NonNull
  public final TextView tvTimeFormat;

  private AiCoursewareBinding(@NonNull ConstraintLayout rootView,
      @NonNull DigitalCameraContainerView digitalCameraContainer, @NonNull FrameLayout flTimeBg,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout leftView,
      @NonNull TextView tvTimeDown, @NonNull TextView tvTimeFormat) {
    this.rootView = rootView;
    this.digitalCameraContainer = digitalCameraContainer;
    this.flTimeBg = flTimeBg;
    this.ivClose = ivClose;
    this.leftView = leftView;
    this.tvTimeDown = tvTimeDown;
    this.tvTimeFormat = tvTimeFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the layout's own root rather than
    // parent; parent only supplies layout params here, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.ds_layout_ai_courseware, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup sets id first, so the throw below names the first view that was not found.
    int id = R.id.digitalCameraContainer;
    DigitalCameraContainerView camera = ViewBindings.findChildViewById(root, id);
    if (camera != null) {
      id = R.id.flTimeBg;
      FrameLayout timeBg = ViewBindings.findChildViewById(root, id);
      if (timeBg != null) {
        id = R.id.ivClose;
        ImageView close = ViewBindings.findChildViewById(root, id);
        if (close != null) {
          id = R.id.leftView;
          ConstraintLayout left = ViewBindings.findChildViewById(root, id);
          if (left != null) {
            id = R.id.tvTimeDown;
            TextView timeDown = ViewBindings.findChildViewById(root, id);
            if (timeDown != null) {
              id = R.id.tvTimeFormat;
              TextView timeFormat = ViewBindings.findChildViewById(root, id);
              if (timeFormat != null) {
                // The cast expects the layout's root to be a ConstraintLayout; any other root type
                // fails here with ClassCastException.
                return new AiCoursewareBinding((ConstraintLayout) root, camera, timeBg, close, left,
                    timeDown, timeFormat);
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returned null; findChildViewById searches only root's descendants,
    // so the root itself is never matched.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
