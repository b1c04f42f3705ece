/*
 * Wraps a load-state layout that has no bound child views, only a LinearLayout root. Inflation of
 * layout_super_read_load_state is detached unless attachToParent is set. bind then accepts the
 * root after a null check and a cast.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.talnonor.R;

public final class LayoutTelteRexLoadStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTelteRexLoadStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTelteRexLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTelteRexLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. A true attachToParent then requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_super_read_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTelteRexLoadStateBinding bind(@NonNull View rootView) {
    // The only validation in bind: a null root throws a NullPointerException with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root; any other view type throws ClassCastException.
    return new LayoutTelteRexLoadStateBinding((LinearLayout) rootView);
  }
}
