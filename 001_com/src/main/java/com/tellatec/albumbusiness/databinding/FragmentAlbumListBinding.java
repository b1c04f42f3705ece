/*
 * Binds the album list layout, whose root is a RelativeLayout. inflate builds the tree, and bind
 * looks up twelve child views by ID: two FrameLayouts, back and top images, a bottom container, a
 * directory RecyclerView, five texts and a divider. The lookups run in a fixed order, and the
 * first one that finds nothing stops binding with a NullPointerException that names that ID.
 */
package com.tellatec.albumbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.albumbusiness.R;

public final class FragmentAlbumListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPriceGobuy;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed as a RelativeLayout, so the view assigned in bind must be one; any other type at
   * ll_bottom_container fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBottomContainer;

  @NonNull
  public final RecyclerView rvDirectory;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvBuyTips;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPriceOrigin;

  @NonNull
  public final TextView tvPriceReal;

  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is the only caller and calls it only after all twelve lookups succeed, so every
   * field is non-null.
   */
  private FragmentAlbumListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPriceGobuy, @NonNull FrameLayout flTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivTop, @NonNull RelativeLayout llBottomContainer,
      @NonNull RecyclerView rvDirectory, @NonNull TextView tvAlbumName,
      @NonNull TextView tvBuyTips, @NonNull TextView tvLeft, @NonNull TextView tvPriceOrigin,
      @NonNull TextView tvPriceReal, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flPriceGobuy = flPriceGobuy;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.llBottomContainer = llBottomContainer;
    this.rvDirectory = rvDirectory;
    this.tvAlbumName = tvAlbumName;
    this.tvBuyTips = tvBuyTips;
    this.tvLeft = tvLeft;
    this.tvPriceOrigin = tvPriceOrigin;
    this.tvPriceReal = tvPriceReal;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout parameters. The flag
    // is honoured by the addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a view throws after the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the error path, and a full pass returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      // id is updated before each lookup. After a break it holds the first view that was not
      // found; for example, if the first five views exist and the sixth does not, it holds
      // rv_directory.
      id = R.id.fl_price_gobuy;
      FrameLayout flPriceGobuy = ViewBindings.findChildViewById(rootView, id);
      if (flPriceGobuy == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      RelativeLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.rv_directory;
      RecyclerView rvDirectory = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectory == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_buy_tips;
      TextView tvBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTips == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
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

      id = R.id.view_divider;
      // Typed as a plain View, so any widget declared at view_divider passes.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentAlbumListBinding((RelativeLayout) rootView, flPriceGobuy, flTop, ivBack,
          ivTop, llBottomContainer, rvDirectory, tvAlbumName, tvBuyTips, tvLeft, tvPriceOrigin,
          tvPriceReal, viewDivider);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
