/*
 * Wraps the activity_set_password layout, whose root is a LinearLayout. It exposes nine of its
 * views: two password fields with their eye icons, two nested LinearLayouts and three text views.
 * Both inflate overloads build the view tree and pass its root to bind, which resolves each view
 * by id in field order. All nine must be present. Otherwise bind throws with the name of the first
 * missing id, and no binding is built. The reset-password binding shares six ids with this one,
 * but each binding looks them up in its own layout.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * Stored as the LinearLayout that bind cast it to, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once from a lookup that bind has already tested against null.
   * All of them are non-null for the life of the binding.
   */
  @NonNull
  public final EditText etOnePassword;

  @NonNull
  public final EditText etTwoPassword;

  @NonNull
  public final ImageView ivOneEye;

  @NonNull
  public final ImageView ivTwoEye;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llSetPwdLayout;

  @NonNull
  public final TextView tvCompleteAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToMain;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores its arguments as
   * given.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOnePassword, @NonNull EditText etTwoPassword,
      @NonNull ImageView ivOneEye, @NonNull ImageView ivTwoEye,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llSetPwdLayout,
      @NonNull TextView tvCompleteAction, @NonNull TextView tvTitle, @NonNull TextView tvToMain) {
    this.rootView = rootView;
    this.etOnePassword = etOnePassword;
    this.etTwoPassword = etTwoPassword;
    this.ivOneEye = ivOneEye;
    this.ivTwoEye = ivTwoEye;
    this.llBottomLayout = llBottomLayout;
    this.llSetPwdLayout = llSetPwdLayout;
    this.tvCompleteAction = tvCompleteAction;
    this.tvTitle = tvTitle;
    this.tvToMain = tvToMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. When attaching is asked
    // for, addView below does it, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this labelled block skips the return and falls through to the throw,
    // with id holding the id of the failed lookup.
    missingId: {
      id = R.id.etOnePassword;
      EditText etOnePassword = ViewBindings.findChildViewById(rootView, id);
      if (etOnePassword == null) {
        break missingId;
      }

      id = R.id.etTwoPassword;
      EditText etTwoPassword = ViewBindings.findChildViewById(rootView, id);
      if (etTwoPassword == null) {
        break missingId;
      }

      id = R.id.ivOneEye;
      ImageView ivOneEye = ViewBindings.findChildViewById(rootView, id);
      if (ivOneEye == null) {
        break missingId;
      }

      id = R.id.ivTwoEye;
      ImageView ivTwoEye = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoEye == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.llSetPwdLayout;
      LinearLayout llSetPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSetPwdLayout == null) {
        break missingId;
      }

      id = R.id.tvCompleteAction;
      TextView tvCompleteAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToMain;
      TextView tvToMain = ViewBindings.findChildViewById(rootView, id);
      if (tvToMain == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded. A root that is not a LinearLayout fails this
      // cast with ClassCastException even though every child was found.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, etOnePassword, etTwoPassword,
          ivOneEye, ivTwoEye, llBottomLayout, llSetPwdLayout, tvCompleteAction, tvTitle, tvToMain);
    }
    // Example: the first eight views are found but tvToMain is not. Then id holds R.id.tvToMain,
    // and its full resource name is added to the message. Only that single missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
