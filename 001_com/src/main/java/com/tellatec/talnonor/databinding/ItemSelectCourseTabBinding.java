/*
 * Binds the item_select_course_tab layout, a FrameLayout root with a single TextView. inflate
 * creates the tree, and bind looks up that one child, returning a holder or throwing if it is
 * absent.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemSelectCourseTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemTabName;

  private ItemSelectCourseTabBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemTabName) {
    this.rootView = rootView;
    this.tvItemTabName = tvItemTabName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCourseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCourseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class fixes the layout as item_select_course_tab. The parent only supplies layout
    // params, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_select_course_tab, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCourseTabBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_item_tab_name;
      TextView tvItemTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTabName == null) {
        break missingId;
      }

      // Reached only when the text view exists. The root must be a FrameLayout for the cast.
      return new ItemSelectCourseTabBinding((FrameLayout) rootView, tvItemTabName);
    }
    // With only one lookup, any failure reports tv_item_tab_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
