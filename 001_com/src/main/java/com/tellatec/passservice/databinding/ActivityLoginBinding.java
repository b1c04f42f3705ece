/*
 * Gives typed access to the views of the activity_login layout, whose root is a RelativeLayout.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up 27 required
 * child views by id in a fixed order. It then either builds one instance holding all of them or
 * throws, naming the first id it could not find. The constructor is private, so every instance
 * comes from bind, and a caller holding a binding can use any field without a null check.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored as the RelativeLayout that bind cast it to. getRoot returns
   * this same object, so repeated calls give the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and every public field below is set once in the constructor from a lookup that bind
   * has already tested against null. None of them can be null on a constructed binding, and all of
   * them belong to this one inflated tree.
   */
  @NonNull
  public final AppCompatEditText etIdentify;

  @NonNull
  public final AppCompatEditText etNumInput;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivDeleteNum;

  @NonNull
  public final AppCompatImageView ivWxLogin;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final RelativeLayout loginPasswordRl;

  @NonNull
  public final CommonHeaderView loginUserHeader;

  @NonNull
  public final LinearLayout loginVoiceLl;

  @NonNull
  public final TextView mWxTextView;

  @NonNull
  public final AppCompatCheckBox passCheckBox;

  @NonNull
  public final AppCompatCheckBox saveCheckBox;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvIdentifyGet;

  @NonNull
  public final TextView tvLoginCommon;

  @NonNull
  public final TextView tvLoginModeSwitching;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final AppCompatTextView tvNumType;

  @NonNull
  public final AppCompatTextView tvSavePassword;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvVoiceCode;

  @NonNull
  public final AppCompatTextView tvVoiceCodeLeft;

  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineTwo;

  /**
   * Private, so an instance can only be obtained through bind, directly or via inflate. It stores
   * each argument without checks of its own and relies on bind's null tests.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etIdentify, @NonNull AppCompatEditText etNumInput,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivDeleteNum, @NonNull AppCompatImageView ivWxLogin,
      @NonNull LinearLayout llAgree, @NonNull RelativeLayout loginPasswordRl,
      @NonNull CommonHeaderView loginUserHeader, @NonNull LinearLayout loginVoiceLl,
      @NonNull TextView mWxTextView, @NonNull AppCompatCheckBox passCheckBox,
      @NonNull AppCompatCheckBox saveCheckBox, @NonNull AppCompatTextView tvAgree,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvForgetPassword,
      @NonNull AppCompatTextView tvIdentifyGet, @NonNull TextView tvLoginCommon,
      @NonNull TextView tvLoginModeSwitching, @NonNull AppCompatTextView tvLoginTitle,
      @NonNull AppCompatTextView tvNumType, @NonNull AppCompatTextView tvSavePassword,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvVoiceCode,
      @NonNull AppCompatTextView tvVoiceCodeLeft, @NonNull View vLineOne, @NonNull View vLineTwo) {
    this.rootView = rootView;
    this.etIdentify = etIdentify;
    this.etNumInput = etNumInput;
    this.etPassword = etPassword;
    this.ivArrow = ivArrow;
    this.ivDeleteNum = ivDeleteNum;
    this.ivWxLogin = ivWxLogin;
    this.llAgree = llAgree;
    this.loginPasswordRl = loginPasswordRl;
    this.loginUserHeader = loginUserHeader;
    this.loginVoiceLl = loginVoiceLl;
    this.mWxTextView = mWxTextView;
    this.passCheckBox = passCheckBox;
    this.saveCheckBox = saveCheckBox;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvForgetPassword = tvForgetPassword;
    this.tvIdentifyGet = tvIdentifyGet;
    this.tvLoginCommon = tvLoginCommon;
    this.tvLoginModeSwitching = tvLoginModeSwitching;
    this.tvLoginTitle = tvLoginTitle;
    this.tvNumType = tvNumType;
    this.tvSavePassword = tvSavePassword;
    this.tvTip = tvTip;
    this.tvVoiceCode = tvVoiceCode;
    this.tvVoiceCodeLeft = tvVoiceCodeLeft;
    this.vLineOne = vLineOne;
    this.vLineTwo = vLineTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The inflater then has no parent to build the
   * root's layout params from, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is wanted. A non-null parent only supplies
    // layout params here, and inflate returns the layout's own root rather than the parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, bind still throws even though
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Searches the root's descendants for each required view, in the order of the fields. The first
   * lookup that returns null ends the search.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break in this labelled block skips the return at its end and lands on the error path
    // below. Only a run in which all lookups succeed builds a binding.
    missingId: {
      id = R.id.et_identify;
      // The lookup's generic result is cast to the assignment's type. If a view of a different
      // class sits under this id, it fails with ClassCastException instead of returning null.
      AppCompatEditText etIdentify = ViewBindings.findChildViewById(rootView, id);
      if (etIdentify == null) {
        break missingId;
      }

      id = R.id.et_num_input;
      AppCompatEditText etNumInput = ViewBindings.findChildViewById(rootView, id);
      if (etNumInput == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.iv_wx_login;
      AppCompatImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.login_password_rl;
      RelativeLayout loginPasswordRl = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordRl == null) {
        break missingId;
      }

      id = R.id.login_user_header;
      CommonHeaderView loginUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginUserHeader == null) {
        break missingId;
      }

      id = R.id.login_voice_ll;
      LinearLayout loginVoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (loginVoiceLl == null) {
        break missingId;
      }

      id = R.id.mWxTextView;
      TextView mWxTextView = ViewBindings.findChildViewById(rootView, id);
      if (mWxTextView == null) {
        break missingId;
      }

      id = R.id.passCheckBox;
      AppCompatCheckBox passCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (passCheckBox == null) {
        break missingId;
      }

      id = R.id.saveCheckBox;
      AppCompatCheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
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

      id = R.id.tvLoginModeSwitching;
      TextView tvLoginModeSwitching = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginModeSwitching == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      AppCompatTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_num_type;
      AppCompatTextView tvNumType = ViewBindings.findChildViewById(rootView, id);
      if (tvNumType == null) {
        break missingId;
      }

      id = R.id.tvSavePassword;
      AppCompatTextView tvSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePassword == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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

      // Reached only after all 27 lookups succeeded. The cast means a root that is not a
      // RelativeLayout passes every lookup and only then fails with ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, etIdentify, etNumInput,
          etPassword, ivArrow, ivDeleteNum, ivWxLogin, llAgree, loginPasswordRl, loginUserHeader,
          loginVoiceLl, mWxTextView, passCheckBox, saveCheckBox, tvAgree, tvAgreement,
          tvForgetPassword, tvIdentifyGet, tvLoginCommon, tvLoginModeSwitching, tvLoginTitle,
          tvNumType, tvSavePassword, tvTip, tvVoiceCode, tvVoiceCodeLeft, vLineOne, vLineTwo);
    }
    // id still holds the value set just before the lookup that failed. Example: et_identify and
    // et_num_input are found but etPassword is not. The break then leaves id as R.id.etPassword,
    // and the message carries that resource's full name. Only the first missing view is ever
    // reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any instance exists, so a partly bound screen is never
    // returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
