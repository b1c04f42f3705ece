/*
 * Binds the shopping cart layout ds_live_shopping_cart to typed views. inflate inflates it and
 * adds it to parent when one is given. It then looks up thirteen ids in a fixed order, and the
 * first missing one stops the search and is reported by name in a NullPointerException. Eleven of
 * the found views go into final fields beside the ConstraintLayout root, while mVIew and
 * student_img_fl only have to exist. getRoot returns that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

public final class LiveShoppingCartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every view field maps to an id with a different name. containerLayout comes from
   * mConstraintLayout, popLayout from mConstraintLayoutPop, and so on, so look in inflate for the
   * field-to-id pairs.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout popLayout;

  @NonNull
  public final ImageView imCard;

  /**
   * Looked up by mIvCloseView and typed as a FrameLayout. shoppingCartClose is a separate
   * ImageView with its own id.
   */
  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final ImageView shoppingCartClose;

  @NonNull
  public final ImageView framePic;

  @NonNull
  public final ImageView popPic;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView titleNameText;

  /**
   * Stores each view as given, without checks. inflate passes only views its lookups found.
   */
  public LiveShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout popLayout,
      @NonNull ImageView imCard, @NonNull FrameLayout closeContainer,
      @NonNull ImageView shoppingCartClose, @NonNull ImageView framePic,
      @NonNull ImageView popPic, @NonNull TextView title, @NonNull TextView bottomText,
      @NonNull TextView goodsPriceText, @NonNull TextView titleNameText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.popLayout = popLayout;
    this.imCard = imCard;
    this.closeContainer = closeContainer;
    this.shoppingCartClose = shoppingCartClose;
    this.framePic = framePic;
    this.popPic = popPic;
    this.title = title;
    this.bottomText = bottomText;
    this.goodsPriceText = goodsPriceText;
    this.titleNameText = titleNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The inflater uses parent only to build layout params. When parent is given, the root is
    // attached by the explicit addView below, before any child is checked, so a returned binding
    // is then already inside parent.
    View rootView = inflater.inflate(R.layout.ds_live_shopping_cart, parent, false);
    if (parent != null) {
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, so an id set on the root itself would
      // not be found here.
      id = R.id.mConstraintLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Check order sets the reported id. If mConstraintLayoutPop and mTvBottom are both absent,
      // mConstraintLayoutPop is named because it is checked first.
      id = R.id.mConstraintLayoutPop;
      ConstraintLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.mImCard;
      ImageView imCard = ViewBindings.findChildViewById(rootView, id);
      if (imCard == null) {
        break missingId;
      }

      id = R.id.mIvCloseView;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.mShoppingCartClose;
      ImageView shoppingCartClose = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartClose == null) {
        break missingId;
      }

      id = R.id.mShoppingCartFramePic;
      ImageView framePic = ViewBindings.findChildViewById(rootView, id);
      if (framePic == null) {
        break missingId;
      }

      id = R.id.mShoppingCartPopPic;
      ImageView popPic = ViewBindings.findChildViewById(rootView, id);
      if (popPic == null) {
        break missingId;
      }

      id = R.id.mShoppingCartTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.mTvBottom;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.mTvGoodsPrice;
      TextView goodsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.mTvTitleName;
      TextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      // mVIew and student_img_fl must be present for the binding to be built, but their references
      // are dropped afterwards.
      id = R.id.mVIew;
      View mVIew = ViewBindings.findChildViewById(rootView, id);
      if (mVIew == null) {
        break missingId;
      }

      id = R.id.student_img_fl;
      ConstraintLayout studentImgFl = ViewBindings.findChildViewById(rootView, id);
      if (studentImgFl == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException. The argument order must match the constructor's twelve parameters.
      return new LiveShoppingCartBinding((ConstraintLayout) rootView, containerLayout, popLayout,
          imCard, closeContainer, shoppingCartClose, framePic, popPic, title, bottomText,
          goodsPriceText, titleNameText);
    }
    // This runs only when a lookup returned null, and id then holds that view's id.
    // getResourceName turns it into the package:type/name form for the message. The root is
    // already in parent, if one was given, when this throws.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
