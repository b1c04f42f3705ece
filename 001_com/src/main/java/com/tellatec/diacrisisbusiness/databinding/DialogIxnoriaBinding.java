/*
 * Wraps the inflated dialog_ixnoria layout so callers reach its seven views through typed fields
 * instead of repeated ID lookups. Both inflate overloads end in bind. bind casts the root to
 * LinearLayout, looks up the six child views in a fixed order and passes them to the private
 * constructor. A failed lookup stops the sequence and throws.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Holds the views of dialog_ixnoria after a single bind call. Every field is non-null once it is
 * built, because bind throws instead of leaving a view unset.
 */
public final class DialogIxnoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ixnoriaRangeSettingBg;

  @NonNull
  public final ImageView dialogIvRemember;

  @NonNull
  public final LinearLayout dialogLl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private DialogIxnoriaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ixnoriaRangeSettingBg, @NonNull ImageView dialogIvRemember,
      @NonNull LinearLayout dialogLl, @NonNull TextView tvContent, @NonNull TextView tvNo,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ixnoriaRangeSettingBg = ixnoriaRangeSettingBg;
    this.dialogIvRemember = dialogIvRemember;
    this.dialogLl = dialogLl;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIxnoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIxnoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params that match the
    // parent's type while adding it stays under this method's control. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ixnoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIxnoriaBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path after the labeled block can name
    // the view that was not found.
    int id;
    missingId: {
      // The root itself serves as ixnoriaRangeSettingBg. A root that is not a LinearLayout fails
      // here with ClassCastException before any child lookup runs.
      LinearLayout ixnoriaRangeSettingBg = (LinearLayout) rootView;

      id = R.id.dialog_iv_remember;
      // findChildViewById searches below the root and returns null when no view has the ID. A view
      // of another class under that ID fails at this assignment instead.
      ImageView dialogIvRemember = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvRemember == null) {
        break missingId;
      }

      id = R.id.dialog_ll;
      LinearLayout dialogLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogIxnoriaBinding((LinearLayout) rootView, ixnoriaRangeSettingBg,
          dialogIvRemember, dialogLl, tvContent, tvNo, tvOk, tvTitle);
    }
    // Reached only through a break. If tv_content is absent, id still holds R.id.tv_content, and
    // the message ends with its full resource name in the package:id/tv_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
