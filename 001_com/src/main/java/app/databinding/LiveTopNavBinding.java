/*
 * Holds the root view and seven top-nav widgets passed to its public constructor, one final field
 * per argument, so callers use them without repeated lookups. Unlike PkFragmentBinding it has no
 * inflate method and checks nothing, so passing non-null views is the caller's duty. getRoot hands
 * back the root as a plain View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds ds_layout_live_top_nav, which LiveTopNavLayout inflates into itself and looks up view by
 * view: the four option buttons, the back container, the options row and the title.
 */
public final class LiveTopNavBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLiveTopNavCoinRankBtn;

  @NonNull
  public final ImageView ivLiveTopNavMyCoinBtn;

  @NonNull
  public final ImageView ivLiveTopNavSeatBtn;

  @NonNull
  public final ImageView ivLiveTopNavNorreVanBtn;

  @NonNull
  public final LinearLayout llLiveTopNavLeftContainer;

  @NonNull
  public final LinearLayout llLiveTopNavOptions;

  @NonNull
  public final TextView tvLiveTopNavTitle;

  /**
   * Arguments are stored in order, and the four ImageView parameters share a type, so swapping two
   * of them still compiles but wires the wrong buttons to the wrong fields.
   */
  public LiveTopNavBinding(@NonNull View rootView, @NonNull ImageView ivLiveTopNavCoinRankBtn,
      @NonNull ImageView ivLiveTopNavMyCoinBtn, @NonNull ImageView ivLiveTopNavSeatBtn,
      @NonNull ImageView ivLiveTopNavNorreVanBtn, @NonNull LinearLayout llLiveTopNavLeftContainer,
      @NonNull LinearLayout llLiveTopNavOptions, @NonNull TextView tvLiveTopNavTitle) {
    this.rootView = rootView;
    this.ivLiveTopNavCoinRankBtn = ivLiveTopNavCoinRankBtn;
    this.ivLiveTopNavMyCoinBtn = ivLiveTopNavMyCoinBtn;
    this.ivLiveTopNavSeatBtn = ivLiveTopNavSeatBtn;
    this.ivLiveTopNavNorreVanBtn = ivLiveTopNavNorreVanBtn;
    this.llLiveTopNavLeftContainer = llLiveTopNavLeftContainer;
    this.llLiveTopNavOptions = llLiveTopNavOptions;
    this.tvLiveTopNavTitle = tvLiveTopNavTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
