/*
 * Wraps the item_settings_view_default layout, whose root is a FrameLayout with no child views
 * bound, so the holder carries only the root.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.minebusiness.R;

public final class ItemSettingsViewDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSettingsViewDefaultBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the view is added separately so bind always
    // receives the layout's root.
    View root = inflater.inflate(R.layout.item_settings_view_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsViewDefaultBinding bind(@NonNull View rootView) {
    // The explicit check gives a named error for a null root; a root of another type fails the
    // cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSettingsViewDefaultBinding((FrameLayout) rootView);
  }
}
