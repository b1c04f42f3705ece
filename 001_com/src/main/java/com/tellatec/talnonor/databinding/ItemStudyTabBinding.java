/*
 * Holds typed references to the image and two text views of the item_study_tab layout, under a
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind finds each
 * child by ID and constructs the instance only if all three are present, throwing otherwise. The
 * fields are assigned once in the private constructor.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemStudyTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemTabName;

  @NonNull
  public final TextView tvItemTabName;

  @NonNull
  public final TextView tvItemTabNameCount;

  private ItemStudyTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemTabName,
      @NonNull TextView tvItemTabName, @NonNull TextView tvItemTabNameCount) {
    this.rootView = rootView;
    this.ivItemTabName = ivItemTabName;
    this.tvItemTabName = tvItemTabName;
    this.tvItemTabNameCount = tvItemTabNameCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root receive layout parameters for that container while it is not
    // yet attached. The returned view is the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_study_tab, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searched in the order iv_item_tab_name, tv_item_tab_name, tv_item_tab_name_count. The first
    // ID not found stops the search and stays in id for the message below.
    missingId: {
      id = R.id.iv_item_tab_name;
      ImageView ivItemTabName = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTabName == null) {
        break missingId;
      }

      id = R.id.tv_item_tab_name;
      TextView tvItemTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTabName == null) {
        break missingId;
      }

      id = R.id.tv_item_tab_name_count;
      TextView tvItemTabNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTabNameCount == null) {
        break missingId;
      }

      return new ItemStudyTabBinding((ConstraintLayout) rootView, ivItemTabName, tvItemTabName,
          tvItemTabNameCount);
    }
    // The resource name of that ID goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
