/*
 * Inflates or wraps the fragment_picture_book_cover_title layout and binds five required views
 * under a RelativeLayout root: three ImageViews and two TextViews. Both inflate overloads pass the
 * new root to bind, which looks each id up once in a fixed order and either returns an instance
 * holding every view or throws, naming the first id with no match. The private constructor means
 * all instances come from bind with non-null fields.
 */
package com.tellatec.videobusiness.databinding;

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

import com.tellatec.videobusiness.R;

public final class FragmentPictureBookCoverTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentPictureBookBack;

  @NonNull
  public final ImageView fragmentPictureBookBgIv;

  /**
   * Here fragment_picture_book_btn_start is typed as an ImageView, so the view under that id in
   * this layout must be an ImageView; any other class fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final ImageView fragmentPictureBookBtnStart;

  @NonNull
  public final TextView fragmentPictureBookTvNextAnimation;

  @NonNull
  public final TextView fragmentPictureBookTvTxt;

  private FragmentPictureBookCoverTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentPictureBookBack, @NonNull ImageView fragmentPictureBookBgIv,
      @NonNull ImageView fragmentPictureBookBtnStart,
      @NonNull TextView fragmentPictureBookTvNextAnimation,
      @NonNull TextView fragmentPictureBookTvTxt) {
    this.rootView = rootView;
    this.fragmentPictureBookBack = fragmentPictureBookBack;
    this.fragmentPictureBookBgIv = fragmentPictureBookBgIv;
    this.fragmentPictureBookBtnStart = fragmentPictureBookBtnStart;
    this.fragmentPictureBookTvNextAnimation = fragmentPictureBookTvNextAnimation;
    this.fragmentPictureBookTvTxt = fragmentPictureBookTvTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBookCoverTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBookCoverTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind gets the layout root itself; the parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_picture_book_cover_title, parent, false);
    // addView on the parent means a null parent with attachToParent set to true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBookCoverTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    // Five lookups in field order; a layout without tv_next_animation and tv_txt reports only
    // tv_next_animation.
    missingId: {
      id = R.id.fragment_picture_book_back;
      ImageView fragmentPictureBookBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookBack == null) {
        break missingId;
      }

      id = R.id.fragment_picture_book_bg_iv;
      ImageView fragmentPictureBookBgIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookBgIv == null) {
        break missingId;
      }

      id = R.id.fragment_picture_book_btn_start;
      ImageView fragmentPictureBookBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookBtnStart == null) {
        break missingId;
      }

      id = R.id.fragment_picture_book_tv_next_animation;
      TextView fragmentPictureBookTvNextAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookTvNextAnimation == null) {
        break missingId;
      }

      id = R.id.fragment_picture_book_tv_txt;
      TextView fragmentPictureBookTvTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookTvTxt == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is cast to RelativeLayout only at this point.
      return new FragmentPictureBookCoverTitleBinding((RelativeLayout) rootView,
          fragmentPictureBookBack, fragmentPictureBookBgIv, fragmentPictureBookBtnStart,
          fragmentPictureBookTvNextAnimation, fragmentPictureBookTvTxt);
    }
    // The exception message carries the full resource name of the missing id, taken from the root
    // view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
