/*
 * Inflates or wraps the fragment_picture_book layout and exposes its nine required child views,
 * including a CheckBox and a nested LinearLayout, under a RelativeLayout root. Both inflate
 * overloads end in bind, which looks the views up one by one and either returns a fully populated
 * instance or throws, naming the first id that had no match. The constructor is private, so every
 * instance comes from bind with all fields non-null. The binding stores references only and never
 * reads or changes the state of the views it holds.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentPictureBookBinding implements ViewBinding {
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

  /**
   * A CheckBox found under fragment_picture_book_tv_loop; the binding neither reads nor sets its
   * checked state.
   */
  @NonNull
  public final CheckBox fragmentPictureBookTvLoop;

  @NonNull
  public final TextView fragmentPictureBookTvNextAnimation;

  @NonNull
  public final TextView fragmentPictureBookTvTxt;

  /**
   * Nested LinearLayout found under ll_bottom; only the container itself is bound here.
   */
  @NonNull
  public final LinearLayout llBottom;

  private FragmentPictureBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentPictureBookBack, @NonNull ImageView fragmentPictureBookBgIv,
      @NonNull TextView fragmentPictureBookBtnStart, @NonNull TextView fragmentPictureBookTvCount,
      @NonNull RecyclerView fragmentPictureBookTvGrid, @NonNull CheckBox fragmentPictureBookTvLoop,
      @NonNull TextView fragmentPictureBookTvNextAnimation, @NonNull TextView fragmentPictureBookTvTxt,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.fragmentPictureBookBack = fragmentPictureBookBack;
    this.fragmentPictureBookBgIv = fragmentPictureBookBgIv;
    this.fragmentPictureBookBtnStart = fragmentPictureBookBtnStart;
    this.fragmentPictureBookTvCount = fragmentPictureBookTvCount;
    this.fragmentPictureBookTvGrid = fragmentPictureBookTvGrid;
    this.fragmentPictureBookTvLoop = fragmentPictureBookTvLoop;
    this.fragmentPictureBookTvNextAnimation = fragmentPictureBookTvNextAnimation;
    this.fragmentPictureBookTvTxt = fragmentPictureBookTvTxt;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is the layout's own root view; attaching,
    // if requested, is done just below.
    View root = inflater.inflate(R.layout.fragment_picture_book, parent, false);
    // attachToParent set to true with a null parent fails at addView, so the two arguments must
    // agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBookBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    // Nine lookups run in a fixed order; for example, if only ll_bottom is absent, eight views are
    // found first and the message names ll_bottom.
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

      id = R.id.fragment_picture_book_tv_loop;
      CheckBox fragmentPictureBookTvLoop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookTvLoop == null) {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Only reached once every lookup returned a view, so the constructor never receives null.
      return new FragmentPictureBookBinding((RelativeLayout) rootView, fragmentPictureBookBack,
          fragmentPictureBookBgIv, fragmentPictureBookBtnStart, fragmentPictureBookTvCount,
          fragmentPictureBookTvGrid, fragmentPictureBookTvLoop, fragmentPictureBookTvNextAnimation,
          fragmentPictureBookTvTxt, llBottom);
    }
    // Converts the int id of the first missing view into its resource name, so the message reads
    // the id as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
