/*
 * Binds the message_empty_view layout, a LinearLayout root holding an ImageView and a TextView,
 * into typed fields. inflate creates the layout without attaching, adds it to the parent when
 * attachToParent is true, and hands the root to bind. bind looks up iv_empty_bg and then
 * tv_empty_name, and returns a holder only when both exist.
 */
package com.tellatec.homebusiness.databinding;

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

import com.tellatec.homebusiness.R;

public final class MessageEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyBg;

  @NonNull
  public final TextView tvEmptyName;

  private MessageEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyBg,
      @NonNull TextView tvEmptyName) {
    this.rootView = rootView;
    this.ivEmptyBg = ivEmptyBg;
    this.tvEmptyName = tvEmptyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both children are absent the exception names iv_empty_bg,
    // the first one checked.
    missingId: {
      id = R.id.iv_empty_bg;
      ImageView ivEmptyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBg == null) {
        break missingId;
      }

      id = R.id.tv_empty_name;
      TextView tvEmptyName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyName == null) {
        break missingId;
      }

      // If bind is given a root that is not a LinearLayout, for example a view from another
      // layout, this cast fails even after both lookups succeed.
      return new MessageEmptyViewBinding((LinearLayout) rootView, ivEmptyBg, tvEmptyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
