/*
 * Binds the item_about_dev layout, whose RelativeLayout root holds a SwitchCompat and a TextView,
 * to typed fields. inflate builds the view tree, and bind looks up both children before the
 * private constructor stores them.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class ItemAboutDevBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat devSwitch;

  @NonNull
  public final TextView devText;

  /**
   * Only bind calls this, and only after both lookups succeed, so neither field is ever null.
   */
  private ItemAboutDevBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat devSwitch,
      @NonNull TextView devText) {
    this.rootView = rootView;
    this.devSwitch = devSwitch;
    this.devText = devText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view and returning the parent, so bind
    // receives this layout's RelativeLayout root. Attachment happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_about_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutDevBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // dev_switch is looked up first, so when both children are missing the error names dev_switch.
    missingId: {
      id = R.id.dev_switch;
      SwitchCompat devSwitch = ViewBindings.findChildViewById(rootView, id);
      if (devSwitch == null) {
        break missingId;
      }

      id = R.id.dev_text;
      TextView devText = ViewBindings.findChildViewById(rootView, id);
      if (devText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even after
      // both children were found.
      return new ItemAboutDevBinding((RelativeLayout) rootView, devSwitch, devText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
