/*
 * Binds the views of a player screen layout whose root is a RelativeLayout, with the same inflate,
 * bind and getRoot flow as the other layout bindings. One child comes from an included layout. It
 * is found as a plain view and wrapped in its own IncludeKCoverBinding, so its children are
 * reached through that nested object rather than through fields here. bind checks the 15 ids in a
 * fixed order and throws with the first missing id's name; otherwise it returns an immutable
 * binding.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.view.HotGridView;
import com.tellatec.videobusiness.view.HotGridWordView;
import com.tellatec.videobusiness.view.PictureBookView;
import com.tellatec.videobusiness.view.SpeechFollowView;
import com.tellatec.videobusiness.view.SpeechView;
import com.alvobex.videoliveui.CommonVideoPlayerUi;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityDemoKPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator3 ciPagerIndicator;

  @NonNull
  public final TextView iconViewKTv;

  /**
   * Typed as a nested binding rather than a view, so the included layout's root is reached through
   * includeCover.getRoot().
   */
  @NonNull
  public final IncludeKCoverBinding includeCover;

  @NonNull
  public final FrameLayout mKQuestionView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SpeechFollowView speechFollowView;

  @NonNull
  public final SpeechView speechView;

  @NonNull
  public final CommonVideoPlayerUi videoUi;

  @NonNull
  public final HotGridView viewHotGrid;

  @NonNull
  public final HotGridWordView viewHotGridWord;

  @NonNull
  public final RelativeLayout viewKFl;

  @NonNull
  public final LinearLayout viewKFlFloat;

  @NonNull
  public final ImageView viewKIvSmallBlack;

  @NonNull
  public final ImageView viewKIvSmallBlackFloat;

  @NonNull
  public final PictureBookView viewPagerPictureBook;

  /**
   * Private so that instances come only from bind, after every lookup and the nested binding have
   * succeeded.
   */
  private ActivityDemoKPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator3 ciPagerIndicator, @NonNull TextView iconViewKTv,
      @NonNull IncludeKCoverBinding includeCover, @NonNull FrameLayout mKQuestionView,
      @NonNull ViewPager2 pager, @NonNull SpeechFollowView speechFollowView,
      @NonNull SpeechView speechView, @NonNull CommonVideoPlayerUi videoUi,
      @NonNull HotGridView viewHotGrid, @NonNull HotGridWordView viewHotGridWord,
      @NonNull RelativeLayout viewKFl, @NonNull LinearLayout viewKFlFloat,
      @NonNull ImageView viewKIvSmallBlack, @NonNull ImageView viewKIvSmallBlackFloat,
      @NonNull PictureBookView viewPagerPictureBook) {
    this.rootView = rootView;
    this.ciPagerIndicator = ciPagerIndicator;
    this.iconViewKTv = iconViewKTv;
    this.includeCover = includeCover;
    this.mKQuestionView = mKQuestionView;
    this.pager = pager;
    this.speechFollowView = speechFollowView;
    this.speechView = speechView;
    this.videoUi = videoUi;
    this.viewHotGrid = viewHotGrid;
    this.viewHotGridWord = viewHotGridWord;
    this.viewKFl = viewKFl;
    this.viewKFlFloat = viewKFlFloat;
    this.viewKIvSmallBlack = viewKIvSmallBlack;
    this.viewKIvSmallBlackFloat = viewKIvSmallBlackFloat;
    this.viewPagerPictureBook = viewPagerPictureBook;
  }

  /**
   * Returns the root already narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoKPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoKPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while the
    // inflate call still returns the new root rather than parent. That matters because bind must
    // search and cast the new root.
    View root = inflater.inflate(R.layout.activity_demo_k_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a RelativeLayout that holds all 15 ids among its descendants, or the call
   * throws.
   */
  @NonNull
  public static ActivityDemoKPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ci_pager_indicator;
      CircleIndicator3 ciPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ciPagerIndicator == null) {
        break missingId;
      }

      id = R.id.icon_view_k_tv;
      TextView iconViewKTv = ViewBindings.findChildViewById(rootView, id);
      if (iconViewKTv == null) {
        break missingId;
      }

      id = R.id.include_cover;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View includeCover = ViewBindings.findChildViewById(rootView, id);
      if (includeCover == null) {
        break missingId;
      }
      // The found view is wrapped as soon as it is found, before the remaining ids are looked up.
      IncludeKCoverBinding binding_includeCover = IncludeKCoverBinding.bind(includeCover);

      // Ids already written in camel case, such as mKQuestionView and videoUi, keep that spelling
      // as field names.
      id = R.id.mKQuestionView;
      FrameLayout mKQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (mKQuestionView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.speech_follow_view;
      SpeechFollowView speechFollowView = ViewBindings.findChildViewById(rootView, id);
      if (speechFollowView == null) {
        break missingId;
      }

      id = R.id.speech_view;
      SpeechView speechView = ViewBindings.findChildViewById(rootView, id);
      if (speechView == null) {
        break missingId;
      }

      id = R.id.videoUi;
      CommonVideoPlayerUi videoUi = ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }

      id = R.id.view_hot_grid;
      HotGridView viewHotGrid = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGrid == null) {
        break missingId;
      }

      id = R.id.view_hot_grid_word;
      HotGridWordView viewHotGridWord = ViewBindings.findChildViewById(rootView, id);
      if (viewHotGridWord == null) {
        break missingId;
      }

      id = R.id.view_k_fl;
      RelativeLayout viewKFl = ViewBindings.findChildViewById(rootView, id);
      if (viewKFl == null) {
        break missingId;
      }

      id = R.id.view_k_fl_float;
      LinearLayout viewKFlFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewKFlFloat == null) {
        break missingId;
      }

      id = R.id.view_k_iv_small_black;
      ImageView viewKIvSmallBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewKIvSmallBlack == null) {
        break missingId;
      }

      id = R.id.view_k_iv_small_black_float;
      ImageView viewKIvSmallBlackFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewKIvSmallBlackFloat == null) {
        break missingId;
      }

      id = R.id.view_pager_picture_book;
      PictureBookView viewPagerPictureBook = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPictureBook == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw included view, and the cast requires the
      // root itself to be a RelativeLayout.
      return new ActivityDemoKPlayerBinding((RelativeLayout) rootView, ciPagerIndicator,
          iconViewKTv, binding_includeCover, mKQuestionView, pager, speechFollowView, speechView,
          videoUi, viewHotGrid, viewHotGridWord, viewKFl, viewKFlFloat, viewKIvSmallBlack,
          viewKIvSmallBlackFloat, viewPagerPictureBook);
    }
    // id still holds the failed lookup's id here, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
