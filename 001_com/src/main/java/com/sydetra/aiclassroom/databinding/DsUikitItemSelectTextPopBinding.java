/*
 * Holds the inflated view of one long-press menu entry together with its text view, so callers
 * reach tv_pop_func without looking it up again.
 */
package com.sydetra.aiclassroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/** Binds ds_uikit_item_select_text_pop: one entry of a message's long-press menu. */
public final class DsUikitItemSelectTextPopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPopFunc;

  private DsUikitItemSelectTextPopBinding(@NonNull View rootView, @NonNull TextView tvPopFunc) {
    this.rootView = rootView;
    this.tvPopFunc = tvPopFunc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DsUikitItemSelectTextPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply; the root is added to the
    // parent by hand below only when attachToParent is set, so it is added once.
    View root = inflater.inflate(R.layout.ds_uikit_item_select_text_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DsUikitItemSelectTextPopBinding(root,
        ViewBindings.findChildViewById(root, R.id.tv_pop_func));
  }
}
