/*
 * Binds the pop_env_selector layout, a LinearLayout root holding four TextView options, to final
 * public fields. inflate builds the view tree without attaching it, adds it to the parent on
 * request, and passes the root to bind. bind checks the four IDs in the order custom, online,
 * preview, test. It constructs the holder only when all four are present, so no instance ever has
 * a null field.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class PopEnvSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnvSelectorCustom;

  @NonNull
  public final TextView tvEnvSelectorOnline;

  @NonNull
  public final TextView tvEnvSelectorPreview;

  @NonNull
  public final TextView tvEnvSelectorTest;

  private PopEnvSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnvSelectorCustom, @NonNull TextView tvEnvSelectorOnline,
      @NonNull TextView tvEnvSelectorPreview, @NonNull TextView tvEnvSelectorTest) {
    this.rootView = rootView;
    this.tvEnvSelectorCustom = tvEnvSelectorCustom;
    this.tvEnvSelectorOnline = tvEnvSelectorOnline;
    this.tvEnvSelectorPreview = tvEnvSelectorPreview;
    this.tvEnvSelectorTest = tvEnvSelectorTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEnvSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEnvSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // parameters while still returning the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.pop_env_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEnvSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks out with id still set to it. If both preview and test were absent,
    // only preview is reported, because the search stops at the first failure.
    missingId: {
      id = R.id.tv_envSelector_custom;
      TextView tvEnvSelectorCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvSelectorCustom == null) {
        break missingId;
      }

      id = R.id.tv_envSelector_online;
      TextView tvEnvSelectorOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvSelectorOnline == null) {
        break missingId;
      }

      id = R.id.tv_envSelector_preview;
      TextView tvEnvSelectorPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvSelectorPreview == null) {
        break missingId;
      }

      id = R.id.tv_envSelector_test;
      TextView tvEnvSelectorTest = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvSelectorTest == null) {
        break missingId;
      }

      return new PopEnvSelectorBinding((LinearLayout) rootView, tvEnvSelectorCustom,
          tvEnvSelectorOnline, tvEnvSelectorPreview, tvEnvSelectorTest);
    }
    // Failing inside bind means a mismatched layout is reported at binding time instead of as a
    // later null access on a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
