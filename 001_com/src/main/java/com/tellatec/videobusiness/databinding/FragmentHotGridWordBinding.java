/*
 * Binds nine child views of the fragment_hot_grid_word layout to typed fields under a FrameLayout
 * root. Each field name is the camel-case form of its snake_case id, for example
 * fragment_picture_book_tv_grid becomes fragmentPictureBookTvGrid. Both inflate methods end in
 * bind, which finds every child by id in declaration order and either builds the object or throws,
 * naming the first missing id. The views include a RecyclerView, a Button and a nested
 * RelativeLayout as well as image and text views.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class FragmentHotGridWordBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentPictureBookBgIv;

  /**
   * Typed as ImageView here, so the layout must declare an ImageView or a subclass of it with this
   * id.
   */
  @NonNull
  public final ImageView fragmentPictureBookBtnStart;

  /**
   * A RecyclerView despite the Tv in its name; the lookup below expects that type.
   */
  @NonNull
  public final RecyclerView fragmentPictureBookTvGrid;

  @NonNull
  public final TextView fragmentPictureBookTvNextAnimation;

  @NonNull
  public final TextView fragmentPictureBookTvTxt;

  @NonNull
  public final ImageView hotGridWordBack;

  @NonNull
  public final Button viewHotGridNextBtn;

  @NonNull
  public final ImageView viewHotGridNextIv;

  /**
   * A RelativeLayout found by id inside the FrameLayout root.
   */
  @NonNull
  public final RelativeLayout viewHotGridNextRl;

  /**
   * Private, so only bind creates instances, and only after all nine lookups succeed.
   */
  private FragmentHotGridWordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentPictureBookBgIv, @NonNull ImageView fragmentPictureBookBtnStart,
      @NonNull RecyclerView fragmentPictureBookTvGrid,
      @NonNull TextView fragmentPictureBookTvNextAnimation, @NonNull TextView fragmentPictureBookTvTxt,
      @NonNull ImageView hotGridWordBack, @NonNull Button viewHotGridNextBtn,
      @NonNull ImageView viewHotGridNextIv, @NonNull RelativeLayout viewHotGridNextRl) {
    this.rootView = rootView;
    this.fragmentPictureBookBgIv = fragmentPictureBookBgIv;
    this.fragmentPictureBookBtnStart = fragmentPictureBookBtnStart;
    this.fragmentPictureBookTvGrid = fragmentPictureBookTvGrid;
    this.fragmentPictureBookTvNextAnimation = fragmentPictureBookTvNextAnimation;
    this.fragmentPictureBookTvTxt = fragmentPictureBookTvTxt;
    this.hotGridWordBack = hotGridWordBack;
    this.viewHotGridNextBtn = viewHotGridNextBtn;
    this.viewHotGridNextIv = viewHotGridNextIv;
    this.viewHotGridNextRl = viewHotGridNextRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params and stays detached.
   */
  @NonNull
  public static FragmentHotGridWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static FragmentHotGridWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; attaching, when requested, is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_hot_grid_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the final cast throws ClassCastException, and every id
   * below must exist under it.
   */
  @NonNull
  public static FragmentHotGridWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id that returned null.
    missingId: {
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

      id = R.id.fragment_picture_book_tv_grid;
      // The returned view is cast to RecyclerView by type inference, so a view of another type
      // with this id throws ClassCastException here.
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

      id = R.id.hot_grid_word_back;
      ImageView hotGridWordBack = ViewBindings.findChildViewById(rootView, id);
      if (hotGridWordBack == null) {
        break missingId;
      }

      id = R.id.view_hot_grid_next_btn;
      // Expected as a Button, so a different widget with this id fails at this assignment.
      Button viewHotGridNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGridNextBtn == null) {
        break missingId;
      }

      id = R.id.view_hot_grid_next_iv;
      ImageView viewHotGridNextIv = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGridNextIv == null) {
        break missingId;
      }

      id = R.id.view_hot_grid_next_rl;
      RelativeLayout viewHotGridNextRl = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGridNextRl == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views.
      return new FragmentHotGridWordBinding((FrameLayout) rootView, fragmentPictureBookBgIv,
          fragmentPictureBookBtnStart, fragmentPictureBookTvGrid, fragmentPictureBookTvNextAnimation,
          fragmentPictureBookTvTxt, hotGridWordBack, viewHotGridNextBtn, viewHotGridNextIv,
          viewHotGridNextRl);
    }
    // For example, if hot_grid_word_back is missing, the sixth check breaks with id =
    // R.id.hot_grid_word_back, the message names that resource, and the three later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail immediately here instead of leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
