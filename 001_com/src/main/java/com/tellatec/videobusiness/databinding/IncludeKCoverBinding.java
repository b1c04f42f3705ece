/*
 * Binds the cover layout, whose only required child is a nested drag layout. bind finds that child
 * by id and hands it to IncludeKDragLayoutBinding.bind, so both the outer and the inner lookups
 * must succeed before a binding is returned.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class IncludeKCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeKDragLayoutBinding dragLayout;

  private IncludeKCoverBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeKDragLayoutBinding dragLayout) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_k_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drag_layout;
      // Looked up as a plain View because it is only passed on; its own type is checked by the
      // cast in the nested bind.
      View dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }
      // If a child inside the drag layout is missing, this call throws and names that inner id
      // rather than drag_layout.
      IncludeKDragLayoutBinding binding_dragLayout = IncludeKDragLayoutBinding.bind(dragLayout);

      return new IncludeKCoverBinding((FrameLayout) rootView, binding_dragLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
