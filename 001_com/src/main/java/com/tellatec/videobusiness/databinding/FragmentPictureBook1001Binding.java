/*
 * Binds seven child views of the fragment_picture_book1001 layout, including a RecyclerView and a
 * CheckBox, to fields under a RelativeLayout root. Both inflate methods delegate to bind, which
 * looks up each child by id in order and throws on the first one missing. Several ids, such as
 * fragment_picture_book_tv_grid, also appear in FragmentHotGridWordBinding, but here they are
 * resolved against this layout.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class FragmentPictureBook1001Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentPictureBookBack;

  @NonNull
  public final ImageView fragmentPictureBookBgIv;

  /**
   * Typed as TextView here, while FragmentHotGridWordBinding binds the same id as an ImageView, so
   * each class requires the type its own layout declares.
   */
  @NonNull
  public final TextView fragmentPictureBookBtnStart;

  @NonNull
  public final TextView fragmentPictureBookTvCount;

  @NonNull
  public final RecyclerView fragmentPictureBookTvGrid;

  /**
   * A CheckBox, so a checked state can be read from it.
   */
  @NonNull
  public final CheckBox fragmentPictureBookTvLoop;

  @NonNull
  public final TextView fragmentPictureBookTvNextAnimation;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentPictureBook1001Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentPictureBookBack, @NonNull ImageView fragmentPictureBookBgIv,
      @NonNull TextView fragmentPictureBookBtnStart, @NonNull TextView fragmentPictureBookTvCount,
      @NonNull RecyclerView fragmentPictureBookTvGrid, @NonNull CheckBox fragmentPictureBookTvLoop,
      @NonNull TextView fragmentPictureBookTvNextAnimation) {
    this.rootView = rootView;
    this.fragmentPictureBookBack = fragmentPictureBookBack;
    this.fragmentPictureBookBgIv = fragmentPictureBookBgIv;
    this.fragmentPictureBookBtnStart = fragmentPictureBookBtnStart;
    this.fragmentPictureBookTvCount = fragmentPictureBookTvCount;
    this.fragmentPictureBookTvGrid = fragmentPictureBookTvGrid;
    this.fragmentPictureBookTvLoop = fragmentPictureBookTvLoop;
    this.fragmentPictureBookTvNextAnimation = fragmentPictureBookTvNextAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left detached and without parent layout params.
   */
  @NonNull
  public static FragmentPictureBook1001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentPictureBook1001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root, which bind needs; the attach step is done
    // separately.
    View root = inflater.inflate(R.layout.fragment_picture_book1001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout holding all seven ids, or this throws
   * ClassCastException or NullPointerException.
   */
  @NonNull
  public static FragmentPictureBook1001Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the lookup that failed, for the error message after the block.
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
      // A view of a type other than TextView with this id throws ClassCastException at this
      // assignment rather than returning null.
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
      // Expected as a CheckBox; a null result sends control to the error below.
      CheckBox fragmentPictureBookTvLoop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookTvLoop == null) {
        break missingId;
      }

      id = R.id.fragment_picture_book_tv_next_animation;
      TextView fragmentPictureBookTvNextAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookTvNextAnimation == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new FragmentPictureBook1001Binding((RelativeLayout) rootView,
          fragmentPictureBookBack, fragmentPictureBookBgIv, fragmentPictureBookBtnStart,
          fragmentPictureBookTvCount, fragmentPictureBookTvGrid, fragmentPictureBookTvLoop,
          fragmentPictureBookTvNextAnimation);
    }
    // For example, if fragment_picture_book_tv_count is absent, the fourth check breaks with that
    // id, and the grid, checkbox and animation views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
