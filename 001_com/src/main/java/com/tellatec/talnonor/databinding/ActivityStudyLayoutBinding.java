/*
 * Binds the nine required children of the activity_study_layout layout, with a LinearLayout root,
 * to typed final fields. The children include a ViewPager2 and a CircleIndicator3, a RecyclerView,
 * and a CommonVideoPlayerUi. The inflate overloads create the tree and delegate to bind. bind
 * walks a fixed list of IDs, stops at the first absent one, and otherwise passes all the found
 * views to the private constructor. getRoot returns the root that bind received, so the caller can
 * set it as content or add it to a parent.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.talnonor.R;
import com.alvobex.videoliveui.CommonVideoPlayerUi;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Objects exist only after bind has found every child, so no field needs a null check.
 */
public final class ActivityStudyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator3 ciPagerIndicator;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView rvParts;

  @NonNull
  public final LinearLayout studyTopViewBack;

  @NonNull
  public final LinearLayout subContainer;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final CommonVideoPlayerUi videoUi;

  @NonNull
  public final TextView viewTopPlaceholder;

  private ActivityStudyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator3 ciPagerIndicator, @NonNull ImageView ivZan,
      @NonNull ViewPager2 pager, @NonNull RecyclerView rvParts,
      @NonNull LinearLayout studyTopViewBack, @NonNull LinearLayout subContainer,
      @NonNull TextView tvLessonTitle, @NonNull CommonVideoPlayerUi videoUi,
      @NonNull TextView viewTopPlaceholder) {
    this.rootView = rootView;
    this.ciPagerIndicator = ciPagerIndicator;
    this.ivZan = ivZan;
    this.pager = pager;
    this.rvParts = rvParts;
    this.studyTopViewBack = studyTopViewBack;
    this.subContainer = subContainer;
    this.tvLessonTitle = tvLessonTitle;
    this.videoUi = videoUi;
    this.viewTopPlaceholder = viewTopPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the root carries no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityStudyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added with
   * parent.addView after inflation and never attached by the inflater itself.
   */
  @NonNull
  public static ActivityStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; each child type is fixed by the variable it is assigned to, so a
   * view with a matching ID but another class fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public static ActivityStudyLayoutBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so that it survives the break and can be named in
    // the exception.
    int id;
    // The lookups run top to bottom, and the first null one breaks to the throw. For example, a
    // layout without rv_parts reports rv_parts, even if later IDs such as videoUi are also absent.
    missingId: {
      id = R.id.ci_pager_indicator;
      CircleIndicator3 ciPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ciPagerIndicator == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rv_parts;
      RecyclerView rvParts = ViewBindings.findChildViewById(rootView, id);
      if (rvParts == null) {
        break missingId;
      }

      id = R.id.study_top_view_back;
      LinearLayout studyTopViewBack = ViewBindings.findChildViewById(rootView, id);
      if (studyTopViewBack == null) {
        break missingId;
      }

      id = R.id.sub_container;
      LinearLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.videoUi;
      CommonVideoPlayerUi videoUi = ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }

      id = R.id.view_top_placeholder;
      TextView viewTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPlaceholder == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast to LinearLayout requires the root to
      // be that type.
      return new ActivityStudyLayoutBinding((LinearLayout) rootView, ciPagerIndicator, ivZan, pager,
          rvParts, studyTopViewBack, subContainer, tvLessonTitle, videoUi, viewTopPlaceholder);
    }
    // Turns the numeric ID into its package:type/entry name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
