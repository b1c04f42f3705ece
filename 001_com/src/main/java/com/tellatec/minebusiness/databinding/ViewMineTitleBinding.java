/*
 * Binds the view_mine_title layout, a RelativeLayout root with left and right AppCompatTextView
 * children, to typed fields. inflate creates the view detached, optionally adds it to the parent,
 * and calls bind. bind requires both children and otherwise throws with the missing ID's resource
 * name.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class ViewMineTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView viewTitleLeft;

  @NonNull
  public final AppCompatTextView viewTitleRight;

  private ViewMineTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView viewTitleLeft, @NonNull AppCompatTextView viewTitleRight) {
    this.rootView = rootView;
    this.viewTitleLeft = viewTitleLeft;
    this.viewTitleRight = viewTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the returned view is this
    // layout's root and can be cast in bind.
    View root = inflater.inflate(R.layout.view_mine_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The left title is looked up first; if it is absent, the right one is never searched and the
    // error names view_title_left.
    missingId: {
      id = R.id.view_title_left;
      AppCompatTextView viewTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLeft == null) {
        break missingId;
      }

      id = R.id.view_title_right;
      AppCompatTextView viewTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleRight == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root to keep that type; any other root
      // throws ClassCastException.
      return new ViewMineTitleBinding((RelativeLayout) rootView, viewTitleLeft, viewTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
