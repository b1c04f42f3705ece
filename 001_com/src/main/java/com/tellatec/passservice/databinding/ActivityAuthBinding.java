/*
 * Wraps the activity_auth layout so its seven child views can be used as typed fields. The root is
 * a RelativeLayout. Code either calls inflate, which builds the view tree and passes it to bind,
 * or calls bind directly on a tree that already exists. bind looks up each required id in a fixed
 * order and builds the object only if every view is found. Otherwise it throws a
 * NullPointerException naming the first missing id, so no instance ever holds a null view.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it already typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cmccOuathImageLogo;

  @NonNull
  public final TextView cmccOuathOtherWay;

  @NonNull
  public final TextView cmccOuathStateText;

  @NonNull
  public final AppCompatImageView ivWxLoginAuth;

  @NonNull
  public final TextView tvAuthTips;

  @NonNull
  public final TextView tvLoginOtherMobile;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all seven
   * lookups have returned non-null.
   */
  private ActivityAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cmccOuathImageLogo, @NonNull TextView cmccOuathOtherWay,
      @NonNull TextView cmccOuathStateText, @NonNull AppCompatImageView ivWxLoginAuth,
      @NonNull TextView tvAuthTips, @NonNull TextView tvLoginOtherMobile,
      @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.cmccOuathImageLogo = cmccOuathImageLogo;
    this.cmccOuathOtherWay = cmccOuathOtherWay;
    this.cmccOuathStateText = cmccOuathStateText;
    this.ivWxLoginAuth = ivWxLoginAuth;
    this.tvAuthTips = tvAuthTips;
    this.tvLoginOtherMobile = tvLoginOtherMobile;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand on the next line.
    // If attachToParent is true, parent must not be null, or parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor. Because id is set just before
    // each lookup, it still holds the id that failed when the block is left.
    missingId: {
      id = R.id.cmcc_ouath_image_logo;
      ImageView cmccOuathImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathImageLogo == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_other_way;
      TextView cmccOuathOtherWay = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathOtherWay == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_state_text;
      TextView cmccOuathStateText = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathStateText == null) {
        break missingId;
      }

      id = R.id.iv_wx_login_auth;
      AppCompatImageView ivWxLoginAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLoginAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_tips;
      TextView tvAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTips == null) {
        break missingId;
      }

      id = R.id.tv_login_other_mobile;
      TextView tvLoginOtherMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOtherMobile == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed in is not a RelativeLayout, even
      // when every child id was found.
      return new ActivityAuthBinding((RelativeLayout) rootView, cmccOuathImageLogo,
          cmccOuathOtherWay, cmccOuathStateText, ivWxLoginAuth, tvAuthTips, tvLoginOtherMobile,
          tvRightTitle);
    }
    // For example, if only tv_auth_tips is absent, the first four lookups succeed and id holds
    // R.id.tv_auth_tips, so the message names that entry in the resource-name form
    // package:id/tv_auth_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
