/*
 * Binds the views of the picture-book pad layout into one object with a typed, final field for
 * each required view. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up nine
 * ids in a fixed order and builds the object only once every lookup succeeds. The first missing id
 * stops the search and is reported by resource name in a NullPointerException.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null for
 * the life of the binding.
 */
public final class FragmentPictureBookPadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentPictureBookBack;

  @NonNull
  public final ImageView fragmentPictureBookBgIv;

  @NonNull
  public final TextView fragmentPictureBookBtnStart;

  @NonNull
  public final TextView fragmentPictureBookTvCount;

  @NonNull
  public final RecyclerView fragmentPictureBookTvGrid;

  @NonNull
  public final TextView fragmentPictureBookTvNextAnimation;

  @NonNull
  public final TextView fragmentPictureBookTvTxt;

  @NonNull
  public final ImageView ivBgGroundGlass;

  @NonNull
  public final LinearLayout llBottom;

  private FragmentPictureBookPadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentPictureBookBack, @NonNull ImageView fragmentPictureBookBgIv,
      @NonNull TextView fragmentPictureBookBtnStart, @NonNull TextView fragmentPictureBookTvCount,
      @NonNull RecyclerView fragmentPictureBookTvGrid,
      @NonNull TextView fragmentPictureBookTvNextAnimation,
      @NonNull TextView fragmentPictureBookTvTxt, @NonNull ImageView ivBgGroundGlass,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.fragmentPictureBookBack = fragmentPictureBookBack;
    this.fragmentPictureBookBgIv = fragmentPictureBookBgIv;
    this.fragmentPictureBookBtnStart = fragmentPictureBookBtnStart;
    this.fragmentPictureBookTvCount = fragmentPictureBookTvCount;
    this.fragmentPictureBookTvGrid = fragmentPictureBookTvGrid;
    this.fragmentPictureBookTvNextAnimation = fragmentPictureBookTvNextAnimation;
    this.fragmentPictureBookTvTxt = fragmentPictureBookTvTxt;
    this.ivBgGroundGlass = ivBgGroundGlass;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBookPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBookPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built for it, but attaching is
    // always false here; adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_picture_book_pad, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBookPadBinding bind(@NonNull View rootView) {
    // Each step sets this before its lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: any break jumps to the error path after it and skips the constructor call.
    missingId: {
      id = R.id.fragment_picture_book_back;
      // findChildViewById searches below rootView, not rootView itself, and null means the layout
      // has no view with this id.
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

      id = R.id.iv_bg_ground_glass;
      ImageView ivBgGroundGlass = ViewBindings.findChildViewById(rootView, id);
      if (ivBgGroundGlass == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // the root of some other layout is passed in.
      return new FragmentPictureBookPadBinding((RelativeLayout) rootView,
          fragmentPictureBookBack, fragmentPictureBookBgIv, fragmentPictureBookBtnStart,
          fragmentPictureBookTvCount, fragmentPictureBookTvGrid, fragmentPictureBookTvNextAnimation,
          fragmentPictureBookTvTxt, ivBgGroundGlass, llBottom);
    }
    // Turns the failing id into its resource name, such as an entry ending in id/ll_bottom when
    // that view is absent. If several views are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
