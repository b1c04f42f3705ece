/*
 * Gives typed access to the dialog_text_redemption_tips layout. This is a ConstraintLayout holding
 * agreement texts, a bottom text, cancel, content, confirm and title text views and a close image.
 * inflate builds the tree and calls bind, which looks up nine children by id in a fixed order and
 * stops at the first one that is absent. The root itself is exposed twice, through getRoot() and
 * as dialogBg, so both refer to the same view.
 */
package com.tellatec.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.uicomponent.R;

public final class DialogTextRedemptionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAgreement;

  @NonNull
  public final TextView dialogAgreementBtn;

  @NonNull
  public final TextView dialogAgreementLeft;

  /**
   * Same object as rootView: bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout dialogBg;

  @NonNull
  public final TextView dialogBottomTxt;

  @NonNull
  public final TextView dialogNormalTvCancel;

  @NonNull
  public final TextView dialogNormalTvContent;

  @NonNull
  public final TextView dialogNormalTvSure;

  @NonNull
  public final TextView dialogNormalTvTitle;

  @NonNull
  public final ImageView dialogTvClose;

  private DialogTextRedemptionTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogAgreement, @NonNull TextView dialogAgreementBtn,
      @NonNull TextView dialogAgreementLeft, @NonNull ConstraintLayout dialogBg,
      @NonNull TextView dialogBottomTxt, @NonNull TextView dialogNormalTvCancel,
      @NonNull TextView dialogNormalTvContent, @NonNull TextView dialogNormalTvSure,
      @NonNull TextView dialogNormalTvTitle, @NonNull ImageView dialogTvClose) {
    this.rootView = rootView;
    this.dialogAgreement = dialogAgreement;
    this.dialogAgreementBtn = dialogAgreementBtn;
    this.dialogAgreementLeft = dialogAgreementLeft;
    this.dialogBg = dialogBg;
    this.dialogBottomTxt = dialogBottomTxt;
    this.dialogNormalTvCancel = dialogNormalTvCancel;
    this.dialogNormalTvContent = dialogNormalTvContent;
    this.dialogNormalTvSure = dialogNormalTvSure;
    this.dialogNormalTvTitle = dialogNormalTvTitle;
    this.dialogTvClose = dialogTvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextRedemptionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; with no parent, the root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextRedemptionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; the optional attach follows,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_text_redemption_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextRedemptionTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id; a null result breaks out of the block, so the code
    // after it can report which id was missing.
    missingId: {
      id = R.id.dialog_agreement;
      TextView dialogAgreement = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreement == null) {
        break missingId;
      }

      id = R.id.dialog_agreement_btn;
      TextView dialogAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreementBtn == null) {
        break missingId;
      }

      id = R.id.dialog_agreement_left;
      TextView dialogAgreementLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreementLeft == null) {
        break missingId;
      }

      // dialogBg is the root view itself, so it has no lookup and no null check, and id is left
      // unchanged here.
      ConstraintLayout dialogBg = (ConstraintLayout) rootView;

      id = R.id.dialog_bottom_txt;
      TextView dialogBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomTxt == null) {
        break missingId;
      }

      id = R.id.dialog_normal_tv_cancel;
      TextView dialogNormalTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogNormalTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_normal_tv_content;
      TextView dialogNormalTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogNormalTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_normal_tv_sure;
      TextView dialogNormalTvSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogNormalTvSure == null) {
        break missingId;
      }

      id = R.id.dialog_normal_tv_title;
      // Any TextView subclass in the layout satisfies this typed lookup.
      TextView dialogNormalTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNormalTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_tv_close;
      ImageView dialogTvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvClose == null) {
        break missingId;
      }

      return new DialogTextRedemptionTipsBinding((ConstraintLayout) rootView, dialogAgreement,
          dialogAgreementBtn, dialogAgreementLeft, dialogBg, dialogBottomTxt, dialogNormalTvCancel,
          dialogNormalTvContent, dialogNormalTvSure, dialogNormalTvTitle, dialogTvClose);
    }
    // For example, if dialog_normal_tv_sure is the first absent view, id still holds
    // R.id.dialog_normal_tv_sure and the message ends with its resource name; the views after it
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
