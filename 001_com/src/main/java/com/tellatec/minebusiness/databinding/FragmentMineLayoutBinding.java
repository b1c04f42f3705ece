/*
 * Wraps the view tree inflated from the fragment_mine_layout resource and exposes each required
 * descendant as a typed, non-null field. Callers get an instance either from inflate, which
 * inflates the layout and then hands it to bind, or from bind directly on a view they already
 * have. bind looks up every child id in a fixed order and either builds the full binding or throws
 * on the first missing id, so a partly filled binding never exists. The include_equity subtree is
 * wrapped in its own IncludeMineGradeEquityViewBinding, which does its own lookups inside that
 * subtree.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class FragmentMineLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout because bind casts the given root to that type
   * before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView equityBoxMainImage;

  @NonNull
  public final FrameLayout flMineAvatar;

  @NonNull
  public final View homeFitView;

  @NonNull
  public final View homeFitView1;

  /**
   * Nested binding rather than a raw view, so callers reach the included layout's children through
   * this object's own fields.
   */
  @NonNull
  public final IncludeMineGradeEquityViewBinding includeEquity;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPhone1;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSetting1;

  @NonNull
  public final LinearLayout llTopHover;

  @NonNull
  public final AppCompatImageView mineAvatar;

  @NonNull
  public final AppCompatImageView mineAvatar1;

  @NonNull
  public final AppCompatImageView mineEditImg;

  @NonNull
  public final ImageView mineEditTv;

  @NonNull
  public final LinearLayout mineItemLl;

  @NonNull
  public final LinearLayout mineLl;

  @NonNull
  public final RelativeLayout mineLoginLayout;

  @NonNull
  public final LinearLayout mineRoot;

  @NonNull
  public final RelativeLayout mineTopLayout;

  @NonNull
  public final AppCompatTextView mineUnLoginTv;

  @NonNull
  public final AppCompatTextView mineUserAge;

  @NonNull
  public final ImageView mineUserKingIcon;

  @NonNull
  public final ImageView mineUserLevelIcon;

  @NonNull
  public final AppCompatTextView mineUserName;

  @NonNull
  public final LinearLayout mineUserNameLl;

  @NonNull
  public final NestedScrollView nsvBg;

  /**
   * Private so that bind is the only place an instance is built, which keeps every field set to a
   * view that was actually found.
   */
  private FragmentMineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView equityBoxMainImage, @NonNull FrameLayout flMineAvatar,
      @NonNull View homeFitView, @NonNull View homeFitView1,
      @NonNull IncludeMineGradeEquityViewBinding includeEquity, @NonNull ImageView ivPhone,
      @NonNull ImageView ivPhone1, @NonNull ImageView ivSetting, @NonNull ImageView ivSetting1,
      @NonNull LinearLayout llTopHover, @NonNull AppCompatImageView mineAvatar,
      @NonNull AppCompatImageView mineAvatar1, @NonNull AppCompatImageView mineEditImg,
      @NonNull ImageView mineEditTv, @NonNull LinearLayout mineItemLl, @NonNull LinearLayout mineLl,
      @NonNull RelativeLayout mineLoginLayout, @NonNull LinearLayout mineRoot,
      @NonNull RelativeLayout mineTopLayout, @NonNull AppCompatTextView mineUnLoginTv,
      @NonNull AppCompatTextView mineUserAge, @NonNull ImageView mineUserKingIcon,
      @NonNull ImageView mineUserLevelIcon, @NonNull AppCompatTextView mineUserName,
      @NonNull LinearLayout mineUserNameLl, @NonNull NestedScrollView nsvBg) {
    this.rootView = rootView;
    this.equityBoxMainImage = equityBoxMainImage;
    this.flMineAvatar = flMineAvatar;
    this.homeFitView = homeFitView;
    this.homeFitView1 = homeFitView1;
    this.includeEquity = includeEquity;
    this.ivPhone = ivPhone;
    this.ivPhone1 = ivPhone1;
    this.ivSetting = ivSetting;
    this.ivSetting1 = ivSetting1;
    this.llTopHover = llTopHover;
    this.mineAvatar = mineAvatar;
    this.mineAvatar1 = mineAvatar1;
    this.mineEditImg = mineEditImg;
    this.mineEditTv = mineEditTv;
    this.mineItemLl = mineItemLl;
    this.mineLl = mineLl;
    this.mineLoginLayout = mineLoginLayout;
    this.mineRoot = mineRoot;
    this.mineTopLayout = mineTopLayout;
    this.mineUnLoginTv = mineUnLoginTv;
    this.mineUserAge = mineUserAge;
    this.mineUserKingIcon = mineUserKingIcon;
    this.mineUserLevelIcon = mineUserLevelIcon;
    this.mineUserName = mineUserName;
    this.mineUserNameLl = mineUserNameLl;
    this.nsvBg = nsvBg;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. This way
    // inflate returns the layout's own root rather than the parent, and bind receives the view it
    // expects.
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the layout's RelativeLayout root. Any other view type fails at
   * the cast before the constructor runs, even if every child is found.
   */
  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block used as an early exit. Any break skips the return and falls through to the
    // exception code below the block.
    missingId: {
      id = R.id.equity_box_main_image;
      // findChildViewById searches the descendants of rootView, not rootView itself. An id
      // matching only the root would therefore count as missing.
      ImageView equityBoxMainImage = ViewBindings.findChildViewById(rootView, id);
      if (equityBoxMainImage == null) {
        break missingId;
      }

      id = R.id.fl_mine_avatar;
      FrameLayout flMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flMineAvatar == null) {
        break missingId;
      }

      id = R.id.home_fit_view;
      View homeFitView = ViewBindings.findChildViewById(rootView, id);
      if (homeFitView == null) {
        break missingId;
      }

      id = R.id.home_fit_view1;
      View homeFitView1 = ViewBindings.findChildViewById(rootView, id);
      if (homeFitView1 == null) {
        break missingId;
      }

      // Found as a plain View because its concrete type comes from the included layout. The nested
      // bind then checks that layout's own required children.
      id = R.id.include_equity;
      View includeEquity = ViewBindings.findChildViewById(rootView, id);
      if (includeEquity == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the included layout lacks one of its views, the
      // nested bind throws first, and the remaining ids here are never checked.
      IncludeMineGradeEquityViewBinding binding_includeEquity =
          IncludeMineGradeEquityViewBinding.bind(includeEquity);

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_phone_1;
      ImageView ivPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone1 == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_1;
      ImageView ivSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting1 == null) {
        break missingId;
      }

      id = R.id.ll_top_hover;
      LinearLayout llTopHover = ViewBindings.findChildViewById(rootView, id);
      if (llTopHover == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      AppCompatImageView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mine_avatar1;
      AppCompatImageView mineAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar1 == null) {
        break missingId;
      }

      id = R.id.mine_edit_img;
      AppCompatImageView mineEditImg = ViewBindings.findChildViewById(rootView, id);
      if (mineEditImg == null) {
        break missingId;
      }

      id = R.id.mine_edit_tv;
      ImageView mineEditTv = ViewBindings.findChildViewById(rootView, id);
      if (mineEditTv == null) {
        break missingId;
      }

      id = R.id.mine_item_ll;
      LinearLayout mineItemLl = ViewBindings.findChildViewById(rootView, id);
      if (mineItemLl == null) {
        break missingId;
      }

      id = R.id.mine_ll;
      LinearLayout mineLl = ViewBindings.findChildViewById(rootView, id);
      if (mineLl == null) {
        break missingId;
      }

      id = R.id.mine_login_layout;
      RelativeLayout mineLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLoginLayout == null) {
        break missingId;
      }

      id = R.id.mine_root;
      LinearLayout mineRoot = ViewBindings.findChildViewById(rootView, id);
      if (mineRoot == null) {
        break missingId;
      }

      id = R.id.mine_top_layout;
      RelativeLayout mineTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTopLayout == null) {
        break missingId;
      }

      id = R.id.mine_un_login_tv;
      AppCompatTextView mineUnLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (mineUnLoginTv == null) {
        break missingId;
      }

      id = R.id.mine_user_age;
      AppCompatTextView mineUserAge = ViewBindings.findChildViewById(rootView, id);
      if (mineUserAge == null) {
        break missingId;
      }

      id = R.id.mine_user_king_icon;
      ImageView mineUserKingIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineUserKingIcon == null) {
        break missingId;
      }

      id = R.id.mine_user_level_icon;
      ImageView mineUserLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineUserLevelIcon == null) {
        break missingId;
      }

      id = R.id.mine_user_name;
      AppCompatTextView mineUserName = ViewBindings.findChildViewById(rootView, id);
      if (mineUserName == null) {
        break missingId;
      }

      id = R.id.mine_user_name_ll;
      LinearLayout mineUserNameLl = ViewBindings.findChildViewById(rootView, id);
      if (mineUserNameLl == null) {
        break missingId;
      }

      id = R.id.nsv_bg;
      NestedScrollView nsvBg = ViewBindings.findChildViewById(rootView, id);
      if (nsvBg == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments follow the constructor's parameter
      // order, so the two lists must be kept in step whenever a view is added or removed.
      return new FragmentMineLayoutBinding((RelativeLayout) rootView, equityBoxMainImage,
          flMineAvatar, homeFitView, homeFitView1, binding_includeEquity, ivPhone, ivPhone1,
          ivSetting, ivSetting1, llTopHover, mineAvatar, mineAvatar1, mineEditImg, mineEditTv,
          mineItemLl, mineLl, mineLoginLayout, mineRoot, mineTopLayout, mineUnLoginTv, mineUserAge,
          mineUserKingIcon, mineUserLevelIcon, mineUserName, mineUserNameLl, nsvBg);
    }
    // Converts the failing id into its full resource name, such as the entry for mine_user_name
    // when that view is absent, so the message shows which view is missing rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked exception instead of returning null. A layout that has lost a
    // required id therefore breaks at bind time, not later at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
