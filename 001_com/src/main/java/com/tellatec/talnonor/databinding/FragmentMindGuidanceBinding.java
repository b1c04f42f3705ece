/*
 * Looks up the five child views of the mind-guidance fragment layout by id and holds them,
 * together with the ConstraintLayout root, in final fields. inflate builds the view tree and then
 * defers to bind. bind either returns a complete binding or throws, naming the first id it could
 * not find, so a caller never receives a binding with a missing view.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.practice.ui.view.DigitalContainerView;

/**
 * Holds the views of R.layout.fragment_mind_guidance that MindGuidanceFragment uses (written with
 * that fragment, in the form of the part's other bindings).
 */
public final class FragmentMindGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DigitalContainerView digitalCameraContainer;

  @NonNull
  public final FrameLayout flTimeBg;

  @NonNull
  public final TextView tvMicRetellTips;

  @NonNull
  public final TextView tvTimeDown;

  @NonNull
  public final TextView tvTimeFormat;

  private FragmentMindGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull DigitalContainerView digitalCameraContainer, @NonNull FrameLayout flTimeBg,
      @NonNull TextView tvMicRetellTips, @NonNull TextView tvTimeDown,
      @NonNull TextView tvTimeFormat) {
    this.rootView = rootView;
    this.digitalCameraContainer = digitalCameraContainer;
    this.flTimeBg = flTimeBg;
    this.tvMicRetellTips = tvMicRetellTips;
    this.tvTimeDown = tvTimeDown;
    this.tvTimeFormat = tvTimeFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMindGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back (attaching would return
    // the parent instead), then adds the root by hand when asked.
    View root = inflater.inflate(R.layout.fragment_mind_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMindGuidanceBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // Each check leaves the labeled block at the first view it cannot find. The lookups run in
    // field order, so only the earliest gap is reported.
    missingId: {
      id = R.id.digitalCameraContainer;
      // findChildViewById searches the views below rootView.
      DigitalContainerView digitalCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (digitalCameraContainer == null) {
        break missingId;
      }

      id = R.id.flTimeBg;
      FrameLayout flTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (flTimeBg == null) {
        break missingId;
      }

      id = R.id.tvMicRetellTips;
      TextView tvMicRetellTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMicRetellTips == null) {
        break missingId;
      }

      id = R.id.tvTimeDown;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      id = R.id.tvTimeFormat;
      TextView tvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentMindGuidanceBinding((ConstraintLayout) rootView, digitalCameraContainer,
          flTimeBg, tvMicRetellTips, tvTimeDown, tvTimeFormat);
    }
    // For a missing tvTimeDown, getResourceName gives a name of the form package:id/tvTimeDown,
    // and the message becomes "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
