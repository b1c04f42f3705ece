/*
 * Collects the seven child views of the aiu_line_layout layout into final fields of one holder:
 * four ImageViews, a LinearLayout, a RelativeLayout and a FrameLayout. Every creation path ends in
 * bind, whether it comes through either inflate method or through bind called directly on an
 * existing root. bind resolves the children in a fixed order, stops at the first that is absent
 * and throws, naming that resource. A returned holder therefore has every field set, and getRoot
 * gives back the RelativeLayout root that the lookups searched.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class AiuLineLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiuLeftClose;

  @NonNull
  public final ImageView aiuLeftOpen;

  @NonNull
  public final ImageView aiuStarCollapseIv;

  @NonNull
  public final ImageView bottomScroll;

  @NonNull
  public final LinearLayout innerScrollLayout;

  @NonNull
  public final RelativeLayout outScrollLayout;

  @NonNull
  public final FrameLayout outScrollLayoutFl;

  /**
   * Private, so instances come only from bind, which calls this only after all seven lookups
   * returned non-null.
   */
  private AiuLineLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aiuLeftClose,
      @NonNull ImageView aiuLeftOpen, @NonNull ImageView aiuStarCollapseIv,
      @NonNull ImageView bottomScroll, @NonNull LinearLayout innerScrollLayout,
      @NonNull RelativeLayout outScrollLayout, @NonNull FrameLayout outScrollLayoutFl) {
    this.rootView = rootView;
    this.aiuLeftClose = aiuLeftClose;
    this.aiuLeftOpen = aiuLeftOpen;
    this.aiuStarCollapseIv = aiuStarCollapseIv;
    this.bottomScroll = bottomScroll;
    this.innerScrollLayout = innerScrollLayout;
    this.outScrollLayout = outScrollLayout;
    this.outScrollLayoutFl = outScrollLayoutFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiuLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's own layout attributes are not turned into
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiuLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned by the inflater itself, because attach is always false here, and is
    // added to the parent only when asked.
    View root = inflater.inflate(R.layout.aiu_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiuLineLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // turned into a resource name below.
    int id;
    missingId: {
      id = R.id.aiu_left_close;
      ImageView aiuLeftClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiuLeftClose == null) {
        break missingId;
      }

      id = R.id.aiu_left_open;
      ImageView aiuLeftOpen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiuLeftOpen == null) {
        break missingId;
      }

      id = R.id.aiu_star_collapse_iv;
      ImageView aiuStarCollapseIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiuStarCollapseIv == null) {
        break missingId;
      }

      // Example: if the first three image views exist and bottom_scroll does not, control breaks
      // with id equal to R.id.bottom_scroll. The three later lookups are skipped, and the message
      // names bottom_scroll.
      id = R.id.bottom_scroll;
      ImageView bottomScroll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.inner_scroll_layout;
      LinearLayout innerScrollLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerScrollLayout == null) {
        break missingId;
      }

      id = R.id.out_scroll_layout;
      RelativeLayout outScrollLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (outScrollLayout == null) {
        break missingId;
      }

      id = R.id.out_scroll_layout_fl;
      FrameLayout outScrollLayoutFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (outScrollLayoutFl == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AiuLineLayoutBinding((RelativeLayout) rootView, aiuLeftClose, aiuLeftOpen,
          aiuStarCollapseIv, bottomScroll, innerScrollLayout, outScrollLayout, outScrollLayoutFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message text, not the exception type, identifies the cause: a layout that lacks the
    // named id, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
