/*
 * Holds typed references to the eleven child views of the activity_forget_password layout, under a
 * LinearLayout root. Both inflate overloads end in bind, which can also be called on a tree
 * inflated elsewhere. bind resolves the ids in declaration order and constructs the object only
 * after all eleven are found. Otherwise it throws a NullPointerException with the name of the
 * first id that could not be found.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. It is distinct from llVoiceLayout, which is a
   * LinearLayout found among the root's children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNumber;

  /**
   * Typed as CommonHeaderView, so a view of a different class at that id makes bind throw a
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final CommonHeaderView forgetHeaderView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llVoiceLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNextAction;

  @NonNull
  public final TextView tvSimpleCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVoiceCode;

  /**
   * Only bind calls this, after checking each view. The argument order must match the new call in
   * bind.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etNumber, @NonNull CommonHeaderView forgetHeaderView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llVoiceLayout, @NonNull TextView tvLeft,
      @NonNull TextView tvNextAction, @NonNull TextView tvSimpleCode, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvVoiceCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etNumber = etNumber;
    this.forgetHeaderView = forgetHeaderView;
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.llVoiceLayout = llVoiceLayout;
    this.tvLeft = tvLeft;
    this.tvNextAction = tvNextAction;
    this.tvSimpleCode = tvSimpleCode;
    this.tvTitle = tvTitle;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not set from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for inflation, because attaching is handled by the
    // check below. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The ids here are camelCase and match the field names one to one. id is reassigned before
    // each lookup so that it names the failing view when break leaves the block.
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.forgetHeaderView;
      CommonHeaderView forgetHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (forgetHeaderView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llVoiceLayout;
      // Found like every other view, so if the voice layout is missing the whole bind fails, even
      // though the view is itself a container.
      LinearLayout llVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceLayout == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvNextAction;
      TextView tvNextAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAction == null) {
        break missingId;
      }

      id = R.id.tvSimpleCode;
      TextView tvSimpleCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoiceCode;
      AppCompatTextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      // Runs only when no break was taken. The root cast throws a ClassCastException if the view
      // passed in is not a LinearLayout.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, etCode, etNumber,
          forgetHeaderView, ivArrow, ivDelete, llVoiceLayout, tvLeft, tvNextAction, tvSimpleCode,
          tvTitle, tvVoiceCode);
    }
    // If, say, ivDelete is absent, etCode through ivArrow resolve first, and the exception names
    // ivDelete's resource. Ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
