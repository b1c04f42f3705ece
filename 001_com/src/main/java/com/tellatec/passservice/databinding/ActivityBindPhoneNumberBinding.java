/*
 * Binds the activity_bind_phone_number layout, whose root is a ConstraintLayout, to thirteen typed
 * child-view fields. Code reaches an instance through either inflate overload, which inflates the
 * layout and passes the tree to bind, or through bind alone. bind checks thirteen ids one after
 * another, in the order the fields are declared. It builds the object only when all of them
 * resolve, so every public field is non-null for the life of the instance. The first missing id
 * stops the scan and is reported by name in a NullPointerException.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityBindPhoneNumberBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with the ConstraintLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etIdentify;

  @NonNull
  public final AppCompatEditText etNumInput;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivDeleteNum;

  @NonNull
  public final AppCompatImageView ivEye;

  /**
   * Typed as the custom CommonHeaderView. If the view at login_user_header is some other class,
   * the assignment in bind throws a ClassCastException rather than returning null.
   */
  @NonNull
  public final CommonHeaderView loginUserHeader;

  @NonNull
  public final AppCompatTextView tvIdentifyGet;

  @NonNull
  public final TextView tvLoginCommon;

  @NonNull
  public final AppCompatTextView tvNumType;

  @NonNull
  public final AppCompatTextView tvVoiceCode;

  @NonNull
  public final AppCompatTextView tvVoiceCodeLeft;

  /**
   * Declared as a plain View, so any widget at v_line_one or v_line_two is accepted without a type
   * check.
   */
  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineTwo;

  /**
   * Reached only from bind, once all thirteen views are known to exist. The parameters must stay
   * in the same order as the new call at the end of bind.
   */
  private ActivityBindPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etIdentify, @NonNull AppCompatEditText etNumInput,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivDeleteNum,
      @NonNull AppCompatImageView ivEye, @NonNull CommonHeaderView loginUserHeader,
      @NonNull AppCompatTextView tvIdentifyGet, @NonNull TextView tvLoginCommon,
      @NonNull AppCompatTextView tvNumType, @NonNull AppCompatTextView tvVoiceCode,
      @NonNull AppCompatTextView tvVoiceCodeLeft, @NonNull View vLineOne,
      @NonNull View vLineTwo) {
    this.rootView = rootView;
    this.etIdentify = etIdentify;
    this.etNumInput = etNumInput;
    this.ivArrow = ivArrow;
    this.ivDeleteNum = ivDeleteNum;
    this.ivEye = ivEye;
    this.loginUserHeader = loginUserHeader;
    this.tvIdentifyGet = tvIdentifyGet;
    this.tvLoginCommon = tvLoginCommon;
    this.tvNumType = tvNumType;
    this.tvVoiceCode = tvVoiceCode;
    this.tvVoiceCodeLeft = tvVoiceCodeLeft;
    this.vLineOne = vLineOne;
    this.vLineTwo = vLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the inflated root, not the parent,
    // is what bind receives. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break jumps past the return to the error code below, carrying the id of
    // the view that failed.
    missingId: {
      id = R.id.et_identify;
      AppCompatEditText etIdentify = ViewBindings.findChildViewById(rootView, id);
      if (etIdentify == null) {
        break missingId;
      }

      id = R.id.et_num_input;
      AppCompatEditText etNumInput = ViewBindings.findChildViewById(rootView, id);
      if (etNumInput == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_delete_num;
      AppCompatImageView ivDeleteNum = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNum == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.login_user_header;
      CommonHeaderView loginUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginUserHeader == null) {
        break missingId;
      }

      id = R.id.tv_identify_get;
      AppCompatTextView tvIdentifyGet = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyGet == null) {
        break missingId;
      }

      id = R.id.tv_login_common;
      TextView tvLoginCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCommon == null) {
        break missingId;
      }

      id = R.id.tv_num_type;
      AppCompatTextView tvNumType = ViewBindings.findChildViewById(rootView, id);
      if (tvNumType == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      AppCompatTextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      id = R.id.tv_voice_code_left;
      AppCompatTextView tvVoiceCodeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCodeLeft == null) {
        break missingId;
      }

      id = R.id.v_line_one;
      View vLineOne = ViewBindings.findChildViewById(rootView, id);
      if (vLineOne == null) {
        break missingId;
      }

      id = R.id.v_line_two;
      View vLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (vLineTwo == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens only after the lookups, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityBindPhoneNumberBinding((ConstraintLayout) rootView, etIdentify, etNumInput,
          ivArrow, ivDeleteNum, ivEye, loginUserHeader, tvIdentifyGet, tvLoginCommon, tvNumType,
          tvVoiceCode, tvVoiceCodeLeft, vLineOne, vLineTwo);
    }
    // For example, if et_num_input is absent, et_identify has already been found, the scan stops
    // at the second id, and the message ends with the resource name of et_num_input. Any later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
