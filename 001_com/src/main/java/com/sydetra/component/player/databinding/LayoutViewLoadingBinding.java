/*
 * Inflates or binds layout_view_loading, a LinearLayout root with one TextView child,
 * loadingNetSpeed, kept in a final field next to the root. Both inflate overloads finish in bind,
 * which requires that child and throws with its resource name when it is absent.
 */
package com.sydetra.component.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.component.player.R;

public final class LayoutViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingNetSpeed;

  private LayoutViewLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingNetSpeed) {
    this.rootView = rootView;
    this.loadingNetSpeed = loadingNetSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLoadingBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of that child when leaving the block.
    int id;
    missingId: {
      id = R.id.loadingNetSpeed;
      TextView loadingNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (loadingNetSpeed == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the child
      // lookup has passed.
      return new LayoutViewLoadingBinding((LinearLayout) rootView, loadingNetSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, which here is always that
    // of loadingNetSpeed since it is the only lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
