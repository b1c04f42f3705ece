/*
 * Gives typed access to the six children of the aiu_note_layout layout: a LinearLayout, three
 * RelativeLayouts, a plain View and a ViewPager2, all under a RelativeLayout root. The inflate
 * methods inflate that layout and hand its root to bind. bind finds each child by id in field
 * order, aborting with an exception that names the first absent id. On success it builds a holder
 * in which every field is non-null.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.videobusiness.R;

public final class AiuNoteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout circleLayout;

  @NonNull
  public final RelativeLayout marginRelay;

  /**
   * Declared as a plain View, so bind stores whatever view carries the mask_view id without a
   * cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final RelativeLayout noteOuterBgRelay;

  @NonNull
  public final RelativeLayout noteRelay;

  @NonNull
  public final ViewPager2 pager;

  private AiuNoteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout circleLayout, @NonNull RelativeLayout marginRelay,
      @NonNull View maskView, @NonNull RelativeLayout noteOuterBgRelay,
      @NonNull RelativeLayout noteRelay, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.circleLayout = circleLayout;
    this.marginRelay = marginRelay;
    this.maskView = maskView;
    this.noteOuterBgRelay = noteOuterBgRelay;
    this.noteRelay = noteRelay;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiuNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The root comes back detached, for the caller to add
    // or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiuNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching lets the root take layout params from
    // that parent while bind still receives the root itself.
    View root = inflater.inflate(R.layout.aiu_note_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiuNoteLayoutBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so when a break leaves the block, id identifies the
    // child that failed.
    int id;
    missingId: {
      id = R.id.circle_layout;
      LinearLayout circleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.margin_relay;
      RelativeLayout marginRelay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (marginRelay == null) {
        break missingId;
      }

      id = R.id.mask_view;
      // No cast here, so this lookup can fail only by returning null, never by ClassCastException.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.note_outer_bg_relay;
      RelativeLayout noteOuterBgRelay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noteOuterBgRelay == null) {
        break missingId;
      }

      id = R.id.note_relay;
      RelativeLayout noteRelay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noteRelay == null) {
        break missingId;
      }

      // The pager comes last: with the five earlier children present and no pager, the break
      // carries R.id.pager and the message names it.
      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found, so a root of the wrong type
      // fails at this point.
      return new AiuNoteLayoutBinding((RelativeLayout) rootView, circleLayout, marginRelay,
          maskView, noteOuterBgRelay, noteRelay, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
