/*
 * Binding with no child view fields: bind wraps the given root view and getRoot returns it.
 */
package com.tellatec.talnonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentStudyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentStudyLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyLayoutBinding bind(@NonNull View rootView) {
    return new FragmentStudyLayoutBinding(rootView);
  }
}
