/*
 * Inflates or wraps the note_circle_item layout, which exposes no child views, only its
 * RelativeLayout root through getRoot. inflate builds the tree and delegates to bind.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.videobusiness.R;

import java.util.Objects;

public final class NoteCircleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NoteCircleItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.note_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteCircleItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself. A null root throws a
    // NullPointerException with the message rootView, and a non-RelativeLayout root fails the cast
    // below.
    Objects.requireNonNull(rootView, "rootView");

    return new NoteCircleItemBinding((RelativeLayout) rootView);
  }
}
