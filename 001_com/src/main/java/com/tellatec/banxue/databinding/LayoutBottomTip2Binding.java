/*
 * Binds the views of the second bottom-tip layout so callers reach them through typed fields.
 * Unlike the card bindings, inflate adds the layout straight into the given parent and then binds
 * that parent, so the root it reports is the caller's container. bind walks six required ids in a
 * fixed order and stops at the first one it can't find, turning that id into a readable error.
 */
package com.tellatec.banxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.banxue.R;

public final class LayoutBottomTip2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flBottomTip2Close;

  @NonNull
  public final ImageView ivBottomTip2Icon;

  @NonNull
  public final LinearLayout llBottomTip2Content;

  @NonNull
  public final RelativeLayout rlBottomTip2Root;

  @NonNull
  public final TextView rlBottomTip2Text;

  @NonNull
  public final TextView tvBottomTip2ActionBtn;

  private LayoutBottomTip2Binding(@NonNull View rootView,
      @NonNull FrameLayout flBottomTip2Close, @NonNull ImageView ivBottomTip2Icon,
      @NonNull LinearLayout llBottomTip2Content, @NonNull RelativeLayout rlBottomTip2Root,
      @NonNull TextView rlBottomTip2Text, @NonNull TextView tvBottomTip2ActionBtn) {
    this.rootView = rootView;
    this.flBottomTip2Close = flBottomTip2Close;
    this.ivBottomTip2Icon = ivBottomTip2Icon;
    this.llBottomTip2Content = llBottomTip2Content;
    this.rlBottomTip2Root = rlBottomTip2Root;
    this.rlBottomTip2Text = rlBottomTip2Text;
    this.tvBottomTip2ActionBtn = tvBottomTip2ActionBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTip2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated directly into it and then used as the
    // binding root; a null parent fails here with the message parent rather than deeper in the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing the parent as root with no attach flag adds the inflated views to it, so bind below
    // finds them as the parent's descendants.
    inflater.inflate(R.layout.layout_bottom_tip_2, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBottomTip2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the absent view; if
    // the content LinearLayout is missing, the message names ll_bottom_tip_2_content and the three
    // later ids are never checked.
    missingId: {
      id = R.id.fl_bottom_tip_2_close;
      FrameLayout flBottomTip2Close = ViewBindings.findChildViewById(rootView, id);
      if (flBottomTip2Close == null) {
        break missingId;
      }

      id = R.id.iv_bottom_tip_2_icon;
      ImageView ivBottomTip2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTip2Icon == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tip_2_content;
      LinearLayout llBottomTip2Content = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTip2Content == null) {
        break missingId;
      }

      id = R.id.rl_bottom_tip_2_root;
      RelativeLayout rlBottomTip2Root = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTip2Root == null) {
        break missingId;
      }

      id = R.id.rl_bottom_tip_2_text;
      TextView rlBottomTip2Text = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTip2Text == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip_2_action_btn;
      TextView tvBottomTip2ActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip2ActionBtn == null) {
        break missingId;
      }

      return new LayoutBottomTip2Binding(rootView, flBottomTip2Close, ivBottomTip2Icon,
          llBottomTip2Content, rlBottomTip2Root, rlBottomTip2Text, tvBottomTip2ActionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
