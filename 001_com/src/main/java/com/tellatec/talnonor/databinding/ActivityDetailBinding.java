/*
 * Holds typed references to the sixteen required views of the activity_detail layout, whose root
 * must be a LinearLayout. inflate loads the layout and hands the root to bind. bind looks up each
 * view by id and constructs the object only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id that was not found. The fields are final and set once
 * in the private constructor, so each binding refers to the views of a single inflated tree.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.talnonor.R;
import com.tellatec.uicomponent.CommonHeaderView;

/**
 * Instances come only from bind, since the constructor is private. getRoot returns the
 * LinearLayout that bind passed in.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView chvTitle;

  @NonNull
  public final TextView detailClassNameTv;

  @NonNull
  public final TextView detailClassSubNameTv;

  @NonNull
  public final RadioGroup detailRadioGroup;

  @NonNull
  public final RadioButton detailTabContents;

  @NonNull
  public final RadioButton detailTabIntroduction;

  @NonNull
  public final AppCompatImageView detailTopImg;

  @NonNull
  public final ViewPager2 detailViewPager2;

  @NonNull
  public final FrameLayout flPriceGobuy;

  @NonNull
  public final ImageView ivAgreeProtocol;

  @NonNull
  public final RelativeLayout llBottomContainer;

  @NonNull
  public final TextView tvBuyTips;

  @NonNull
  public final TextView tvPriceOrigin;

  @NonNull
  public final TextView tvPriceReal;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Typed as a plain View, so bind accepts any view class that carries the id view_divider.
   */
  @NonNull
  public final View viewDivider;

  private ActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView chvTitle, @NonNull TextView detailClassNameTv,
      @NonNull TextView detailClassSubNameTv, @NonNull RadioGroup detailRadioGroup,
      @NonNull RadioButton detailTabContents, @NonNull RadioButton detailTabIntroduction,
      @NonNull AppCompatImageView detailTopImg, @NonNull ViewPager2 detailViewPager2,
      @NonNull FrameLayout flPriceGobuy, @NonNull ImageView ivAgreeProtocol,
      @NonNull RelativeLayout llBottomContainer, @NonNull TextView tvBuyTips,
      @NonNull TextView tvPriceOrigin, @NonNull TextView tvPriceReal, @NonNull TextView tvProtocol,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.chvTitle = chvTitle;
    this.detailClassNameTv = detailClassNameTv;
    this.detailClassSubNameTv = detailClassSubNameTv;
    this.detailRadioGroup = detailRadioGroup;
    this.detailTabContents = detailTabContents;
    this.detailTabIntroduction = detailTabIntroduction;
    this.detailTopImg = detailTopImg;
    this.detailViewPager2 = detailViewPager2;
    this.flPriceGobuy = flPriceGobuy;
    this.ivAgreeProtocol = ivAgreeProtocol;
    this.llBottomContainer = llBottomContainer;
    this.tvBuyTips = tvBuyTips;
    this.tvPriceOrigin = tvPriceOrigin;
    this.tvPriceReal = tvPriceReal;
    this.tvProtocol = tvProtocol;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is inflated without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching it separately keeps the returned root
    // as the inflated layout rather than the parent. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the ids, and that order decides what is reported
      // when several views are missing. For example, if both tv_price_real and tv_protocol are
      // absent, id still holds tv_price_real when the block is left, so that id is the one named.
      id = R.id.chv_title;
      CommonHeaderView chvTitle = ViewBindings.findChildViewById(rootView, id);
      if (chvTitle == null) {
        break missingId;
      }

      id = R.id.detail_class_name_tv;
      TextView detailClassNameTv = ViewBindings.findChildViewById(rootView, id);
      if (detailClassNameTv == null) {
        break missingId;
      }

      id = R.id.detail_class_sub_name_tv;
      TextView detailClassSubNameTv = ViewBindings.findChildViewById(rootView, id);
      if (detailClassSubNameTv == null) {
        break missingId;
      }

      id = R.id.detail_radio_group;
      // Each tab button is then found by its own id from rootView, not through detailRadioGroup.
      RadioGroup detailRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailRadioGroup == null) {
        break missingId;
      }

      id = R.id.detail_tab_contents;
      RadioButton detailTabContents = ViewBindings.findChildViewById(rootView, id);
      if (detailTabContents == null) {
        break missingId;
      }

      id = R.id.detail_tab_introduction;
      RadioButton detailTabIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (detailTabIntroduction == null) {
        break missingId;
      }

      id = R.id.detail_top_img;
      AppCompatImageView detailTopImg = ViewBindings.findChildViewById(rootView, id);
      if (detailTopImg == null) {
        break missingId;
      }

      id = R.id.detail_view_pager2;
      ViewPager2 detailViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (detailViewPager2 == null) {
        break missingId;
      }

      id = R.id.fl_price_gobuy;
      FrameLayout flPriceGobuy = ViewBindings.findChildViewById(rootView, id);
      if (flPriceGobuy == null) {
        break missingId;
      }

      id = R.id.iv_agree_protocol;
      ImageView ivAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      RelativeLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_buy_tips;
      TextView tvBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTips == null) {
        break missingId;
      }

      id = R.id.tv_price_origin;
      TextView tvPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOrigin == null) {
        break missingId;
      }

      id = R.id.tv_price_real;
      TextView tvPriceReal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceReal == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityDetailBinding((LinearLayout) rootView, chvTitle, detailClassNameTv,
          detailClassSubNameTv, detailRadioGroup, detailTabContents, detailTabIntroduction,
          detailTopImg, detailViewPager2, flPriceGobuy, ivAgreeProtocol, llBottomContainer,
          tvBuyTips, tvPriceOrigin, tvPriceReal, tvProtocol, viewDivider);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
