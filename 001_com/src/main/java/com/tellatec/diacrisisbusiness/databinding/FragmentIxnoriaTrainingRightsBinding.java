/*
 * Wraps an inflated fragment_ixnoria_training_rights tree and exposes an ImageView, a Button, a
 * TextView and a LinearLayout as final fields. The inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the four children in order. It either builds the instance
 * through the private constructor or throws a NullPointerException naming the first absent ID.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Binding for fragment_ixnoria_training_rights. Four required children sit under a
 * RelativeLayout root.
 */
public final class FragmentIxnoriaTrainingRightsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView trainingRightRights;

  @NonNull
  public final Button trainingRightsButton;

  @NonNull
  public final TextView trainingRightsTxt;

  @NonNull
  public final LinearLayout trainingRightsView;

  /**
   * Private, so every instance comes from bind, which has already checked each child for null.
   */
  private FragmentIxnoriaTrainingRightsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView trainingRightRights, @NonNull Button trainingRightsButton,
      @NonNull TextView trainingRightsTxt, @NonNull LinearLayout trainingRightsView) {
    this.rootView = rootView;
    this.trainingRightRights = trainingRightRights;
    this.trainingRightsButton = trainingRightsButton;
    this.trainingRightsTxt = trainingRightsTxt;
    this.trainingRightsView = trainingRightsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxnoriaTrainingRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxnoriaTrainingRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent, if given, only supplies layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.fragment_ixnoria_training_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxnoriaTrainingRightsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block to the throw, skipping the return, and id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.training_right_rights;
      // findChildViewById returns null when no view below the root has the ID, which leads to the
      // break.
      ImageView trainingRightRights = ViewBindings.findChildViewById(rootView, id);
      if (trainingRightRights == null) {
        break missingId;
      }

      id = R.id.training_rights_button;
      Button trainingRightsButton = ViewBindings.findChildViewById(rootView, id);
      if (trainingRightsButton == null) {
        break missingId;
      }

      id = R.id.training_rights_txt;
      TextView trainingRightsTxt = ViewBindings.findChildViewById(rootView, id);
      if (trainingRightsTxt == null) {
        break missingId;
      }

      id = R.id.training_rights_view;
      LinearLayout trainingRightsView = ViewBindings.findChildViewById(rootView, id);
      if (trainingRightsView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentIxnoriaTrainingRightsBinding((RelativeLayout) rootView,
          trainingRightRights, trainingRightsButton, trainingRightsTxt, trainingRightsView);
    }
    // For example, if training_right_rights and training_rights_button are found but
    // training_rights_txt is not, id equals R.id.training_rights_txt here, and
    // training_rights_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
