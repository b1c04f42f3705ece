/*
 * Maps the fragment_ixnoria_home view tree onto typed fields so the owning screen can reach its
 * tabs, tab markers, pager, avatar views and name label directly. inflate creates the tree and
 * hands it to bind. bind looks up each child by ID in a fixed order and casts the root only when
 * calling the private constructor. The first absent child aborts binding with an exception naming
 * its resource, so a returned instance always has every field set. Instances hold no state beyond
 * these view references.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.diacrisisbusiness.R;

/**
 * Binding for fragment_ixnoria_home, whose root must be a RelativeLayout. It holds sixteen
 * descendant views, and each lookup in bind must succeed or bind throws.
 */
public final class FragmentIxnoriaHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final ImageView ixnoriaHomeIntroduceTopBg;

  @NonNull
  public final LinearLayout ixnoriaHomeTap;

  @NonNull
  public final TextView ixnoriaHomeTapLinkData;

  @NonNull
  public final ImageView ixnoriaHomeTapLinkDataTag;

  @NonNull
  public final TextView ixnoriaHomeTapProblemBook;

  @NonNull
  public final ImageView ixnoriaHomeTapProblemBookTag;

  @NonNull
  public final TextView ixnoriaHomeTapTraining;

  @NonNull
  public final ImageView ixnoriaHomeTapTrainingTag;

  @NonNull
  public final ViewPager2 ixnoriaHomeViewPager;

  /**
   * Declared as a plain View, so any view class under home_fit_view satisfies the lookup.
   */
  @NonNull
  public final View homeFitView;

  @NonNull
  public final RelativeLayout rlIxnoriaHomeTap;

  @NonNull
  public final AppCompatImageView trainingAvatar;

  @NonNull
  public final ImageView trainingAvatarLogTab;

  @NonNull
  public final ImageView trainingAvatarTab;

  @NonNull
  public final TextView trainingName;

  /**
   * Private; bind is the only caller, and it passes the root cast to RelativeLayout alongside the
   * sixteen found views.
   */
  private FragmentIxnoriaHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarView, @NonNull ImageView ixnoriaHomeIntroduceTopBg,
      @NonNull LinearLayout ixnoriaHomeTap, @NonNull TextView ixnoriaHomeTapLinkData,
      @NonNull ImageView ixnoriaHomeTapLinkDataTag,
      @NonNull TextView ixnoriaHomeTapProblemBook,
      @NonNull ImageView ixnoriaHomeTapProblemBookTag,
      @NonNull TextView ixnoriaHomeTapTraining,
      @NonNull ImageView ixnoriaHomeTapTrainingTag, @NonNull ViewPager2 ixnoriaHomeViewPager,
      @NonNull View homeFitView, @NonNull RelativeLayout rlIxnoriaHomeTap,
      @NonNull AppCompatImageView trainingAvatar, @NonNull ImageView trainingAvatarLogTab,
      @NonNull ImageView trainingAvatarTab, @NonNull TextView trainingName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ixnoriaHomeIntroduceTopBg = ixnoriaHomeIntroduceTopBg;
    this.ixnoriaHomeTap = ixnoriaHomeTap;
    this.ixnoriaHomeTapLinkData = ixnoriaHomeTapLinkData;
    this.ixnoriaHomeTapLinkDataTag = ixnoriaHomeTapLinkDataTag;
    this.ixnoriaHomeTapProblemBook = ixnoriaHomeTapProblemBook;
    this.ixnoriaHomeTapProblemBookTag = ixnoriaHomeTapProblemBookTag;
    this.ixnoriaHomeTapTraining = ixnoriaHomeTapTraining;
    this.ixnoriaHomeTapTrainingTag = ixnoriaHomeTapTrainingTag;
    this.ixnoriaHomeViewPager = ixnoriaHomeViewPager;
    this.homeFitView = homeFitView;
    this.rlIxnoriaHomeTap = rlIxnoriaHomeTap;
    this.trainingAvatar = trainingAvatar;
    this.trainingAvatarLogTab = trainingAvatarLogTab;
    this.trainingAvatarTab = trainingAvatarTab;
    this.trainingName = trainingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxnoriaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxnoriaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while keeping attachToRoot false lets the root's layout params match the
    // parent's type. The following addView attaches it only on request, and dereferences parent
    // when it does.
    View root = inflater.inflate(R.layout.fragment_ixnoria_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxnoriaHomeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies exactly the view that was
    // missing.
    int id;
    missingId: {
      // Unlike the dialog bindings, the root is not cast before the lookups.
      id = R.id.avatarView;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ixnoria_home_introduce_top_bg;
      ImageView ixnoriaHomeIntroduceTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaHomeIntroduceTopBg == null) {
        break missingId;
      }

      id = R.id.ixnoria_home_tap;
      LinearLayout ixnoriaHomeTap = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaHomeTap == null) {
        break missingId;
      }

      id = R.id.ixnoria_home_tap_linkData;
      TextView ixnoriaHomeTapLinkData = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaHomeTapLinkData == null) {
        break missingId;
      }

      id = R.id.ixnoria_home_tap_linkData_tag;
      ImageView ixnoriaHomeTapLinkDataTag = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaHomeTapLinkDataTag == null) {
        break missingId;
      }

      id = R.id.ixnoria_home_tap_problemBook;
      TextView ixnoriaHomeTapProblemBook = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaHomeTapProblemBook == null) {
        break missingId;
      }

      id = R.id.ixnoria_home_tap_problemBook_tag;
      ImageView ixnoriaHomeTapProblemBookTag = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaHomeTapProblemBookTag == null) {
        break missingId;
      }

      id = R.id.ixnoria_home_tap_training;
      TextView ixnoriaHomeTapTraining = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaHomeTapTraining == null) {
        break missingId;
      }

      id = R.id.ixnoria_home_tap_training_tag;
      ImageView ixnoriaHomeTapTrainingTag = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaHomeTapTrainingTag == null) {
        break missingId;
      }

      id = R.id.ixnoria_home_viewPager;
      // The local's ViewPager2 type means a different view class under ixnoria_home_viewPager
      // throws ClassCastException here, not a missing-view error.
      ViewPager2 ixnoriaHomeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ixnoriaHomeViewPager == null) {
        break missingId;
      }

      id = R.id.home_fit_view;
      View homeFitView = ViewBindings.findChildViewById(rootView, id);
      if (homeFitView == null) {
        break missingId;
      }

      id = R.id.rl_ixnoria_home_tap;
      RelativeLayout rlIxnoriaHomeTap = ViewBindings.findChildViewById(rootView, id);
      if (rlIxnoriaHomeTap == null) {
        break missingId;
      }

      id = R.id.trainingAvatar;
      // Requires an AppCompatImageView. A plain ImageView with the trainingAvatar ID would fail
      // this assignment.
      AppCompatImageView trainingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (trainingAvatar == null) {
        break missingId;
      }

      id = R.id.trainingAvatarLogTab;
      ImageView trainingAvatarLogTab = ViewBindings.findChildViewById(rootView, id);
      if (trainingAvatarLogTab == null) {
        break missingId;
      }

      id = R.id.trainingAvatarTab;
      ImageView trainingAvatarTab = ViewBindings.findChildViewById(rootView, id);
      if (trainingAvatarTab == null) {
        break missingId;
      }

      // trainingName is the sixteenth and last lookup. Only when it succeeds does control reach
      // the constructor call.
      id = R.id.trainingName;
      TextView trainingName = ViewBindings.findChildViewById(rootView, id);
      if (trainingName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout is detected only here, after all sixteen lookups have
      // passed.
      return new FragmentIxnoriaHomeBinding((RelativeLayout) rootView, avatarView,
          ixnoriaHomeIntroduceTopBg, ixnoriaHomeTap, ixnoriaHomeTapLinkData,
          ixnoriaHomeTapLinkDataTag, ixnoriaHomeTapProblemBook, ixnoriaHomeTapProblemBookTag,
          ixnoriaHomeTapTraining, ixnoriaHomeTapTrainingTag, ixnoriaHomeViewPager, homeFitView,
          rlIxnoriaHomeTap, trainingAvatar, trainingAvatarLogTab, trainingAvatarTab,
          trainingName);
    }
    // For example, if rl_ixnoria_home_tap is absent, the eleven earlier lookups succeed, id holds
    // R.id.rl_ixnoria_home_tap, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
