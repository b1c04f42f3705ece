/*
 * Binds the item_diaccrisis_banner_view layout: a RelativeLayout root with three images, two texts
 * and a nested RelativeLayout. inflate creates the tree from the layout resource, adds it to the
 * parent only when asked, and passes it to bind. bind looks up six child IDs in a fixed order,
 * stopping at the first one not found and throwing a NullPointerException that names it. The
 * holder is only constructed once all six views are found, so none of its public fields is ever
 * null.
 */
package com.tellatec.cardinflate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.cardinflate.R;

public final class ItemDiaccrisisBannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ixnoriaBannerBgImg;

  @NonNull
  public final ImageView ixnoriaBannerImgTop;

  @NonNull
  public final ImageView ixnoriaBannerRightImg;

  @NonNull
  public final TextView ixnoriaBannerTxt;

  @NonNull
  public final TextView ixnoriaBannerTxtTop;

  /**
   * ixnoria_banner_view_top must itself be a RelativeLayout. Any other container type fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout ixnoriaBannerViewTop;

  /**
   * Private, so instances come only from bind, which has already checked every view passed in.
   */
  private ItemDiaccrisisBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ixnoriaBannerBgImg, @NonNull ImageView ixnoriaBannerImgTop,
      @NonNull ImageView ixnoriaBannerRightImg, @NonNull TextView ixnoriaBannerTxt,
      @NonNull TextView ixnoriaBannerTxtTop,
      @NonNull RelativeLayout ixnoriaBannerViewTop) {
    this.rootView = rootView;
    this.ixnoriaBannerBgImg = ixnoriaBannerBgImg;
    this.ixnoriaBannerImgTop = ixnoriaBannerImgTop;
    this.ixnoriaBannerRightImg = ixnoriaBannerRightImg;
    this.ixnoriaBannerTxt = ixnoriaBannerTxt;
    this.ixnoriaBannerTxtTop = ixnoriaBannerTxtTop;
    this.ixnoriaBannerViewTop = ixnoriaBannerViewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaccrisisBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is created detached, and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaccrisisBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_diaccrisis_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaccrisisBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches only beneath rootView, so an ID on the root itself is never matched;
    // the labeled break keeps id pointing at the failed lookup for the message below.
    missingId: {
      id = R.id.ixnoria_banner_bg_img;
      ImageView ixnoriaBannerBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaBannerBgImg == null) {
        break missingId;
      }

      id = R.id.ixnoria_banner_img_top;
      ImageView ixnoriaBannerImgTop = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaBannerImgTop == null) {
        break missingId;
      }

      id = R.id.ixnoria_banner_right_img;
      ImageView ixnoriaBannerRightImg = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaBannerRightImg == null) {
        break missingId;
      }

      id = R.id.ixnoria_banner_txt;
      TextView ixnoriaBannerTxt = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaBannerTxt == null) {
        break missingId;
      }

      id = R.id.ixnoria_banner_txt_top;
      TextView ixnoriaBannerTxtTop = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaBannerTxtTop == null) {
        break missingId;
      }

      // Last lookup; if this ID belongs to a view of another type, the assignment throws
      // ClassCastException rather than reaching the null check.
      id = R.id.ixnoria_banner_view_top;
      RelativeLayout ixnoriaBannerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaBannerViewTop == null) {
        break missingId;
      }

      // Casting the root is the final check: a root of any other type than RelativeLayout throws
      // here even though all six children were found.
      return new ItemDiaccrisisBannerViewBinding((RelativeLayout) rootView, ixnoriaBannerBgImg,
          ixnoriaBannerImgTop, ixnoriaBannerRightImg, ixnoriaBannerTxt, ixnoriaBannerTxtTop,
          ixnoriaBannerViewTop);
    }
    // For example, a missing top text would give
    // com.tellatec.cardinflate:id/ixnoria_banner_txt_top as the message tail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
