/*
 * Inflates or wraps the toast_main layout, binding its ToastContent text view and its LinearLayout
 * root, which is also exposed as toastMainid. inflate builds the tree and passes it to bind, which
 * throws if the text view is missing.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ToastMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ToastContent;

  @NonNull
  public final LinearLayout toastMainid;

  private ToastMainBinding(@NonNull LinearLayout rootView, @NonNull TextView ToastContent,
      @NonNull LinearLayout toastMainid) {
    this.rootView = rootView;
    this.ToastContent = ToastContent;
    this.toastMainid = toastMainid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. It fails if requested with a
    // null parent.
    View root = inflater.inflate(R.layout.toast_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMainBinding bind(@NonNull View rootView) {
    int id;
    // Only ToastContent is looked up, so it is the only id the missing-view message can name.
    missingId: {
      id = R.id.ToastContent;
      TextView ToastContent = ViewBindings.findChildViewById(rootView, id);
      if (ToastContent == null) {
        break missingId;
      }

      // toastMainid is the root itself, so it and getRoot return the same view. A root that is not
      // a LinearLayout fails this cast.
      LinearLayout toastMainid = (LinearLayout) rootView;

      return new ToastMainBinding((LinearLayout) rootView, ToastContent, toastMainid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
