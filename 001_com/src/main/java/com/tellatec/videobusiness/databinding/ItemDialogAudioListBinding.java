/*
 * Binds a layout whose ConstraintLayout root has no required child ids, so the binding only holds
 * and returns the root.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tellatec.videobusiness.R;


public final class ItemDialogAudioListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemDialogAudioListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAudioListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only error path besides the cast
    // below; it throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemDialogAudioListBinding((ConstraintLayout) rootView);
  }
}
