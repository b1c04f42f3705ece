/*
 * Gives typed access to the two ImageViews of the item_note_img layout under its RelativeLayout
 * root. Both inflate overloads end in bind. bind looks up each child by id and builds the holder
 * only when all are found. Otherwise it throws with the resource name of the first id it could not
 * find.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemNoteImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noteItemDel;

  @NonNull
  public final ImageView noteItemImg;

  private ItemNoteImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noteItemDel,
      @NonNull ImageView noteItemImg) {
    this.rootView = rootView;
    this.noteItemDel = noteItemDel;
    this.noteItemImg = noteItemImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false, so the inflated root
    // itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_note_img, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteImgBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.note_item_del;
      ImageView noteItemDel = ViewBindings.findChildViewById(rootView, id);
      if (noteItemDel == null) {
        break missingId;
      }

      id = R.id.note_item_img;
      ImageView noteItemImg = ViewBindings.findChildViewById(rootView, id);
      if (noteItemImg == null) {
        break missingId;
      }

      return new ItemNoteImgBinding((RelativeLayout) rootView, noteItemDel, noteItemImg);
    }
    // Reached only by a break. If both images are absent, the message names note_item_del, because
    // the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
