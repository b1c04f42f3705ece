/*
 * Holds typed references to the views of the item_study_part layout: a left ConstraintLayout,
 * three images, a title text and the root itself. inflate builds the tree and passes its root to
 * bind. bind finds four children by ID, takes partContainer from the root, finds the title, and
 * only then builds the instance. A missing child makes bind throw rather than return a partial
 * binding.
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

public final class ItemStudyPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivLock;

  /**
   * The same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout partContainer;

  @NonNull
  public final TextView partTitle;

  private ItemStudyPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull ImageView ivArrow, @NonNull ImageView ivBottom,
      @NonNull ImageView ivLock, @NonNull ConstraintLayout partContainer,
      @NonNull TextView partTitle) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.ivArrow = ivArrow;
    this.ivBottom = ivBottom;
    this.ivLock = ivLock;
    this.partContainer = partContainer;
    this.partTitle = partTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding to it happens below, and that step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the latest lookup, so a break reports the first missing view. For example,
    // it reports part_title when the four earlier IDs were all found.
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as partContainer, and id is left unchanged.
      // A root that is not a ConstraintLayout fails here with ClassCastException before part_title
      // is searched.
      ConstraintLayout partContainer = (ConstraintLayout) rootView;

      id = R.id.part_title;
      TextView partTitle = ViewBindings.findChildViewById(rootView, id);
      if (partTitle == null) {
        break missingId;
      }

      return new ItemStudyPartBinding((ConstraintLayout) rootView, clLeft, ivArrow, ivBottom,
          ivLock, partContainer, partTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
