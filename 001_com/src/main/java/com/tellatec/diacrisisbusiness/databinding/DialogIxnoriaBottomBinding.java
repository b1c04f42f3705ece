/*
 * Wraps the inflated dialog_ixnoria_bottom layout in typed fields. The inflate overloads inflate
 * the layout and pass the root to bind. bind casts the root, looks up four children in the order
 * content, no, ok, title, and then either builds the binding or throws, naming the first view it
 * could not find.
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
 * Binding for dialog_ixnoria_bottom. Unlike DialogIxnoriaBinding, tvNo and tvOk are ImageView
 * here, so code shared by both dialogs cannot treat them as TextView.
 */
public final class DialogIxnoriaBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ixnoriaRangeSettingBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView tvNo;

  @NonNull
  public final ImageView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogIxnoriaBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ixnoriaRangeSettingBg, @NonNull TextView tvContent,
      @NonNull ImageView tvNo, @NonNull ImageView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ixnoriaRangeSettingBg = ixnoriaRangeSettingBg;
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
  public static DialogIxnoriaBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIxnoriaBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the root's layout attributes resolve against that container.
    // Attaching is done separately below and requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_ixnoria_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIxnoriaBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup if the layout root is not a LinearLayout.
      LinearLayout ixnoriaRangeSettingBg = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      // The local's ImageView type decides the cast. A tv_no view of another class throws
      // ClassCastException here rather than producing null.
      ImageView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ImageView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogIxnoriaBottomBinding((LinearLayout) rootView, ixnoriaRangeSettingBg,
          tvContent, tvNo, tvOk, tvTitle);
    }
    // If tv_no is absent, the content lookup has already passed and id equals R.id.tv_no when the
    // break lands here, so the message names tv_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
