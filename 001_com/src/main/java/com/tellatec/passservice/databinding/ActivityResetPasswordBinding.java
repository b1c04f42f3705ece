/*
 * Wraps the activity_reset_password layout, whose root is a LinearLayout. It exposes the layout's
 * two password fields, two eye icons, header view and two text views as typed fields. inflate
 * builds the view tree and passes its root to bind. bind looks up each of the seven views by id in
 * field order and either returns a binding that holds all of them or throws, naming the first id
 * that is missing. Instances exist only through bind, so every field is non-null.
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
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Stored as the LinearLayout that bind cast it to, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOnePassword;

  @NonNull
  public final EditText etTwoPassword;

  @NonNull
  public final ImageView ivOneEye;

  @NonNull
  public final ImageView ivTwoEye;

  @NonNull
  public final CommonHeaderView resetHeaderView;

  @NonNull
  public final TextView tvCompleteAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind is its only caller. bind passes only views it has already tested against
   * null.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOnePassword, @NonNull EditText etTwoPassword,
      @NonNull ImageView ivOneEye, @NonNull ImageView ivTwoEye,
      @NonNull CommonHeaderView resetHeaderView, @NonNull TextView tvCompleteAction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etOnePassword = etOnePassword;
    this.etTwoPassword = etTwoPassword;
    this.ivOneEye = ivOneEye;
    this.ivTwoEye = ivTwoEye;
    this.resetHeaderView = resetHeaderView;
    this.tvCompleteAction = tvCompleteAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which is what bind casts.
    // Attaching is done by the addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and reaches the throw. At that point
    // id is still set to the lookup that failed.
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

      id = R.id.resetHeaderView;
      CommonHeaderView resetHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (resetHeaderView == null) {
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

      // Reached only when all seven lookups succeeded. Because of the cast, a root that is not a
      // LinearLayout fails here with ClassCastException after every lookup has already passed.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, etOnePassword, etTwoPassword,
          ivOneEye, ivTwoEye, resetHeaderView, tvCompleteAction, tvTitle);
    }
    // Example: etOnePassword and etTwoPassword are found but ivOneEye is not. Then id is
    // R.id.ivOneEye, and the exception message carries that resource's full name. Views after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
