/*
 * Wraps an inflated fragment_ixnoria_training_login_default tree and exposes its one required
 * child as a final Button field. inflate passes the root to bind, which either builds the instance
 * or throws, naming the missing ID.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Binding for fragment_ixnoria_training_login_default. Its only required child is
 * shape_training_login_button.
 */
public final class FragmentIxnoriaTrainingLoginDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button shapeTrainingLoginButton;

  private FragmentIxnoriaTrainingLoginDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull Button shapeTrainingLoginButton) {
    this.rootView = rootView;
    this.shapeTrainingLoginButton = shapeTrainingLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxnoriaTrainingLoginDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxnoriaTrainingLoginDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, not by the inflater.
    View root = inflater.inflate(R.layout.fragment_ixnoria_training_login_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxnoriaTrainingLoginDefaultBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its ID.
    int id;
    // With only one lookup, the throw is reached only when no view under the root carries
    // shape_training_login_button.
    missingId: {
      id = R.id.shape_training_login_button;
      Button shapeTrainingLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (shapeTrainingLoginButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentIxnoriaTrainingLoginDefaultBinding((LinearLayout) rootView,
          shapeTrainingLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
