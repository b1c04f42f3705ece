/*
 * Inflates or wraps the fragment_picture_book_left_right layout and exposes nine required child
 * views, including a CheckBox and a nested LinearLayout, under a LinearLayout root. Both inflate
 * overloads end in bind, which resolves each id once, in a fixed order, and either returns an
 * instance with all fields set or throws, naming the first view it did not find. Because the
 * constructor is private, every instance comes from bind and every public field is non-null and
 * final.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class FragmentPictureBookLeftRightBinding implements ViewBinding {
  /**
   * Root view, handed out by getRoot with its narrower LinearLayout type; bind casts the view it
   * receives to LinearLayout, so a root of another class fails there.
   */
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

  @NonNull
  public final RecyclerView fragmentPictureBookTvGrid;

  /**
   * A CheckBox found under fragment_picture_book_tv_loop; this class holds the reference only and
   * leaves its checked state alone.
   */
  @NonNull
  public final CheckBox fragmentPictureBookTvLoop;

  @NonNull
  public final TextView fragmentPictureBookTvNextAnimation;

  @NonNull
  public final TextView fragmentPictureBookTvTxt;

  /**
   * Nested LinearLayout found under ll_bottom and bound as a container, not through its children.
   */
  @NonNull
  public final LinearLayout llBottom;

  private FragmentPictureBookLeftRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentPictureBookBack, @NonNull ImageView fragmentPictureBookBgIv,
      @NonNull TextView fragmentPictureBookBtnStart, @NonNull TextView fragmentPictureBookTvCount,
      @NonNull RecyclerView fragmentPictureBookTvGrid, @NonNull CheckBox fragmentPictureBookTvLoop,
      @NonNull TextView fragmentPictureBookTvNextAnimation,
      @NonNull TextView fragmentPictureBookTvTxt, @NonNull LinearLayout llBottom) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBookLeftRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: a null parent gives no container layout params and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBookLeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false in every case, so inflate returns the layout root; the parent only
    // supplies layout params, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.fragment_picture_book_left_right, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBookLeftRightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    // Lookups follow field order and stop at the first null; with tv_loop and ll_bottom both
    // absent, six views are found first and the message names tv_loop.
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

      // Last lookup; ll_bottom is required like every other view, so a layout variant without it
      // cannot be bound here.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so none of the constructor arguments
      // is null.
      return new FragmentPictureBookLeftRightBinding((LinearLayout) rootView,
          fragmentPictureBookBack, fragmentPictureBookBgIv, fragmentPictureBookBtnStart,
          fragmentPictureBookTvCount, fragmentPictureBookTvGrid, fragmentPictureBookTvLoop,
          fragmentPictureBookTvNextAnimation, fragmentPictureBookTvTxt, llBottom);
    }
    // Resolves the unmatched int id to its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
