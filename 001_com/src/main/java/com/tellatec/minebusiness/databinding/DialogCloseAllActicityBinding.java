/*
 * Binds the dialog_close_all_acticity layout. inflate builds the tree and passes its root to bind,
 * which looks up R.id.mTitle, R.id.mViewConfirm and R.id.mViewContent beneath that root, in that
 * order. If all three exist, they are stored in final fields along with the root, which is cast to
 * LinearLayout. The first missing ID ends the lookup with a NullPointerException that names it.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class DialogCloseAllActicityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mViewConfirm;

  @NonNull
  public final TextView mViewContent;

  private DialogCloseAllActicityBinding(@NonNull LinearLayout rootView, @NonNull TextView mTitle,
      @NonNull TextView mViewConfirm, @NonNull TextView mViewContent) {
    this.rootView = rootView;
    this.mTitle = mTitle;
    this.mViewConfirm = mViewConfirm;
    this.mViewContent = mViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseAllActicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseAllActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_close_all_acticity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseAllActicityBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // Example: if only mViewConfirm is absent, mTitle is found, id holds R.id.mViewConfirm at
      // the break, mViewContent is never searched, and the message ends in id/mViewConfirm.
      id = R.id.mViewConfirm;
      TextView mViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mViewConfirm == null) {
        break missingId;
      }

      id = R.id.mViewContent;
      TextView mViewContent = ViewBindings.findChildViewById(rootView, id);
      if (mViewContent == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout fails at
      // this cast with ClassCastException.
      return new DialogCloseAllActicityBinding((LinearLayout) rootView, mTitle, mViewConfirm,
          mViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
