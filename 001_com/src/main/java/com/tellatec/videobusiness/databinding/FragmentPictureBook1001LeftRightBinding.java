/*
 * Inflates or wraps the fragment_picture_book1001_left_right layout and gives callers typed
 * references to its seven required child views under a LinearLayout root. Both inflate overloads
 * end in bind, which looks each view up once, in a fixed order, and either builds an instance
 * holding all of them or throws, naming the first one it could not find. The constructor is
 * private, so instances come only from bind, and every public field is non-null and fixed for the
 * life of the binding.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class FragmentPictureBook1001LeftRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentPictureBookBack;

  @NonNull
  public final ImageView fragmentPictureBookBgIv;

  @NonNull
  public final TextView fragmentPictureBookBtnStart;

  @NonNull
  public final TextView fragmentPictureBookTvCount;

  /**
   * A RecyclerView found under fragment_picture_book_tv_grid; this class sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView fragmentPictureBookTvGrid;

  @NonNull
  public final TextView fragmentPictureBookTvNextAnimation;

  @NonNull
  public final TextView fragmentPictureBookTvTxt;

  private FragmentPictureBook1001LeftRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentPictureBookBack, @NonNull ImageView fragmentPictureBookBgIv,
      @NonNull TextView fragmentPictureBookBtnStart, @NonNull TextView fragmentPictureBookTvCount,
      @NonNull RecyclerView fragmentPictureBookTvGrid,
      @NonNull TextView fragmentPictureBookTvNextAnimation,
      @NonNull TextView fragmentPictureBookTvTxt) {
    this.rootView = rootView;
    this.fragmentPictureBookBack = fragmentPictureBookBack;
    this.fragmentPictureBookBgIv = fragmentPictureBookBgIv;
    this.fragmentPictureBookBtnStart = fragmentPictureBookBtnStart;
    this.fragmentPictureBookTvCount = fragmentPictureBookTvCount;
    this.fragmentPictureBookTvGrid = fragmentPictureBookTvGrid;
    this.fragmentPictureBookTvNextAnimation = fragmentPictureBookTvNextAnimation;
    this.fragmentPictureBookTvTxt = fragmentPictureBookTvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBook1001LeftRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBook1001LeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so bind receives the
    // layout's own root rather than the parent; the parent is still passed so the root's layout
    // params are built for it.
    View root = inflater.inflate(R.layout.fragment_picture_book1001_left_right, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBook1001LeftRightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    // Lookups run in field order, so if a layout lacks both tv_count and tv_grid, the break comes
    // at tv_count and only that name is reported.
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
      TextView fragmentPictureBookBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookBtnStart == null) {
        break missingId;
      }

      id = R.id.fragment_picture_book_tv_count;
      TextView fragmentPictureBookTvCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookTvCount == null) {
        break missingId;
      }

      id = R.id.fragment_picture_book_tv_grid;
      RecyclerView fragmentPictureBookTvGrid = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookTvGrid == null) {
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

      // Reached only when all seven lookups have found a view.
      return new FragmentPictureBook1001LeftRightBinding((LinearLayout) rootView,
          fragmentPictureBookBack, fragmentPictureBookBgIv, fragmentPictureBookBtnStart,
          fragmentPictureBookTvCount, fragmentPictureBookTvGrid, fragmentPictureBookTvNextAnimation,
          fragmentPictureBookTvTxt);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
