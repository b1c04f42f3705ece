/*
 * Wraps the RadioButton that is the whole layout_radio_button_cut_line layout. Both inflate
 * overloads lead into bind, which is the only caller of the private constructor.
 */
package com.sydetra.component.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydetra.component.player.R;

public final class LayoutRadioButtonCutLineBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private LayoutRadioButtonCutLineBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioButtonCutLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioButtonCutLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_radio_button_cut_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioButtonCutLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new LayoutRadioButtonCutLineBinding((RadioButton) rootView);
  }
}
