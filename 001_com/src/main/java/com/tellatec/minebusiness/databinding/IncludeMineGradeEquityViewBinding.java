/*
 * Wraps the inflated include_mine_grade_equity_view layout so callers reach its 28 child views
 * through typed final fields instead of repeated id lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves every child id once, in a fixed order, and
 * passes the results to the private constructor; bind can also be called directly on a root
 * inflated elsewhere. The binding holds no other state, and each field keeps pointing at the same
 * view object once built. If any required child is absent, bind stops at the first one and throws
 * instead of returning a partly filled binding.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.minebusiness.ui.ShadowContainer;

public final class IncludeMineGradeEquityViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is set once by the constructor from bind's lookups, so callers read
   * them directly after binding. Each is non-null because bind throws before construction when any
   * lookup fails.
   */
  @NonNull
  public final ImageView gradeEquityCount;

  @NonNull
  public final TextView gradeEquityEndTips;

  @NonNull
  public final TextView gradeEquityEndTipsNoVip;

  @NonNull
  public final TextView gradeEquityGrowth;

  @NonNull
  public final ProgressBar gradeEquityProgressBar;

  @NonNull
  public final ImageView gradeEquityRight;

  @NonNull
  public final TextView gradeEquityStartTips;

  @NonNull
  public final TextView gradeEquityStartTipsNoVip;

  @NonNull
  public final LinearLayout mineGradeEquityLl;

  /**
   * ShadowContainer is the project's own view type from the ui package and is found by id like the
   * platform widgets. Because findChildViewById returns an unchecked generic type, a view of
   * another class under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ShadowContainer mineGradeEquityLlShadow;

  @NonNull
  public final LinearLayout mineNoVip;

  @NonNull
  public final ShadowContainer mineNoVipShadow;

  @NonNull
  public final ImageView noVipLevel;

  @NonNull
  public final ImageView noVipLookGrade;

  @NonNull
  public final ProgressBar noVipProgressBar;

  @NonNull
  public final TextView noVipProgressText;

  @NonNull
  public final TextView noVipUnlock;

  @NonNull
  public final TextView tvCenterContent;

  @NonNull
  public final TextView tvCenterCornerMarker;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvLeftContent;

  @NonNull
  public final TextView tvLeftCornerMarker;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightContent;

  @NonNull
  public final TextView tvRightCornerMarker;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final View viewLeftSplitLine;

  @NonNull
  public final View viewRightSplitLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameters follow the same order as the fields and as the lookups in bind.
   */
  private IncludeMineGradeEquityViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView gradeEquityCount, @NonNull TextView gradeEquityEndTips,
      @NonNull TextView gradeEquityEndTipsNoVip, @NonNull TextView gradeEquityGrowth,
      @NonNull ProgressBar gradeEquityProgressBar, @NonNull ImageView gradeEquityRight,
      @NonNull TextView gradeEquityStartTips, @NonNull TextView gradeEquityStartTipsNoVip,
      @NonNull LinearLayout mineGradeEquityLl, @NonNull ShadowContainer mineGradeEquityLlShadow,
      @NonNull LinearLayout mineNoVip, @NonNull ShadowContainer mineNoVipShadow,
      @NonNull ImageView noVipLevel, @NonNull ImageView noVipLookGrade,
      @NonNull ProgressBar noVipProgressBar, @NonNull TextView noVipProgressText,
      @NonNull TextView noVipUnlock, @NonNull TextView tvCenterContent,
      @NonNull TextView tvCenterCornerMarker, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvLeftContent, @NonNull TextView tvLeftCornerMarker,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvRightContent,
      @NonNull TextView tvRightCornerMarker, @NonNull TextView tvRightTitle,
      @NonNull View viewLeftSplitLine, @NonNull View viewRightSplitLine) {
    this.rootView = rootView;
    this.gradeEquityCount = gradeEquityCount;
    this.gradeEquityEndTips = gradeEquityEndTips;
    this.gradeEquityEndTipsNoVip = gradeEquityEndTipsNoVip;
    this.gradeEquityGrowth = gradeEquityGrowth;
    this.gradeEquityProgressBar = gradeEquityProgressBar;
    this.gradeEquityRight = gradeEquityRight;
    this.gradeEquityStartTips = gradeEquityStartTips;
    this.gradeEquityStartTipsNoVip = gradeEquityStartTipsNoVip;
    this.mineGradeEquityLl = mineGradeEquityLl;
    this.mineGradeEquityLlShadow = mineGradeEquityLlShadow;
    this.mineNoVip = mineNoVip;
    this.mineNoVipShadow = mineNoVipShadow;
    this.noVipLevel = noVipLevel;
    this.noVipLookGrade = noVipLookGrade;
    this.noVipProgressBar = noVipProgressBar;
    this.noVipProgressText = noVipProgressText;
    this.noVipUnlock = noVipUnlock;
    this.tvCenterContent = tvCenterContent;
    this.tvCenterCornerMarker = tvCenterCornerMarker;
    this.tvCenterTitle = tvCenterTitle;
    this.tvLeftContent = tvLeftContent;
    this.tvLeftCornerMarker = tvLeftCornerMarker;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightContent = tvRightContent;
    this.tvRightCornerMarker = tvRightCornerMarker;
    this.tvRightTitle = tvRightTitle;
    this.viewLeftSplitLine = viewLeftSplitLine;
    this.viewRightSplitLine = viewRightSplitLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received. Add or remove this view, not the binding,
    // when placing the layout on screen.
    return rootView;
  }

  @NonNull
  public static IncludeMineGradeEquityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container type from which to build LayoutParams for
    // the root, so the root's own layout_ attributes are dropped. The caller must then add
    // getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineGradeEquityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build LayoutParams matching
    // the parent's type without attaching the view. With true, inflate would return the parent
    // instead, and bind would search and cast the wrong root. Attachment is done separately below.
    View root = inflater.inflate(R.layout.include_mine_grade_equity_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these ids, such as a root inflated by another
   * inflater. The root itself must be a FrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static IncludeMineGradeEquityViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block gives every failed lookup one shared error path. id is reassigned before
    // each lookup, so after a break it still holds the id of the view that was not found. The
    // lookup order therefore decides which view is reported when several are missing.
    missingId: {
      id = R.id.grade_equity_count;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null rather than throwing when nothing matches.
      ImageView gradeEquityCount = ViewBindings.findChildViewById(rootView, id);
      if (gradeEquityCount == null) {
        break missingId;
      }

      id = R.id.grade_equity_end_tips;
      TextView gradeEquityEndTips = ViewBindings.findChildViewById(rootView, id);
      if (gradeEquityEndTips == null) {
        break missingId;
      }

      id = R.id.grade_equity_end_tips_no_vip;
      TextView gradeEquityEndTipsNoVip = ViewBindings.findChildViewById(rootView, id);
      if (gradeEquityEndTipsNoVip == null) {
        break missingId;
      }

      id = R.id.grade_equity_growth;
      TextView gradeEquityGrowth = ViewBindings.findChildViewById(rootView, id);
      if (gradeEquityGrowth == null) {
        break missingId;
      }

      id = R.id.grade_equity_progress_bar;
      ProgressBar gradeEquityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gradeEquityProgressBar == null) {
        break missingId;
      }

      id = R.id.grade_equity_right;
      ImageView gradeEquityRight = ViewBindings.findChildViewById(rootView, id);
      if (gradeEquityRight == null) {
        break missingId;
      }

      id = R.id.grade_equity_start_tips;
      TextView gradeEquityStartTips = ViewBindings.findChildViewById(rootView, id);
      if (gradeEquityStartTips == null) {
        break missingId;
      }

      id = R.id.grade_equity_start_tips_no_vip;
      TextView gradeEquityStartTipsNoVip = ViewBindings.findChildViewById(rootView, id);
      if (gradeEquityStartTipsNoVip == null) {
        break missingId;
      }

      id = R.id.mine_grade_equity_ll;
      LinearLayout mineGradeEquityLl = ViewBindings.findChildViewById(rootView, id);
      if (mineGradeEquityLl == null) {
        break missingId;
      }

      id = R.id.mine_grade_equity_ll_shadow;
      ShadowContainer mineGradeEquityLlShadow = ViewBindings.findChildViewById(rootView, id);
      if (mineGradeEquityLlShadow == null) {
        break missingId;
      }

      id = R.id.mine_no_vip;
      LinearLayout mineNoVip = ViewBindings.findChildViewById(rootView, id);
      if (mineNoVip == null) {
        break missingId;
      }

      id = R.id.mine_no_vip_shadow;
      ShadowContainer mineNoVipShadow = ViewBindings.findChildViewById(rootView, id);
      if (mineNoVipShadow == null) {
        break missingId;
      }

      // Example: if no_vip_level is absent but the twelve views before it exist, the checks pass
      // through mine_no_vip_shadow and this lookup returns null. The break leaves id equal to
      // R.id.no_vip_level, the message after the block names that id, and the remaining lookups
      // never run.
      id = R.id.no_vip_level;
      ImageView noVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (noVipLevel == null) {
        break missingId;
      }

      id = R.id.no_vip_look_grade;
      ImageView noVipLookGrade = ViewBindings.findChildViewById(rootView, id);
      if (noVipLookGrade == null) {
        break missingId;
      }

      id = R.id.no_vip_progress_bar;
      ProgressBar noVipProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (noVipProgressBar == null) {
        break missingId;
      }

      id = R.id.no_vip_progress_text;
      TextView noVipProgressText = ViewBindings.findChildViewById(rootView, id);
      if (noVipProgressText == null) {
        break missingId;
      }

      id = R.id.no_vip_unlock;
      TextView noVipUnlock = ViewBindings.findChildViewById(rootView, id);
      if (noVipUnlock == null) {
        break missingId;
      }

      id = R.id.tv_center_content;
      TextView tvCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterContent == null) {
        break missingId;
      }

      id = R.id.tv_center_corner_marker;
      TextView tvCenterCornerMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterCornerMarker == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_content;
      TextView tvLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_left_corner_marker;
      TextView tvLeftCornerMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCornerMarker == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      TextView tvRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent == null) {
        break missingId;
      }

      id = R.id.tv_right_corner_marker;
      TextView tvRightCornerMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCornerMarker == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.view_left_split_line;
      View viewLeftSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftSplitLine == null) {
        break missingId;
      }

      id = R.id.view_right_split_line;
      View viewRightSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRightSplitLine == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The FrameLayout cast runs only here, after
      // every child lookup, so a root of the wrong type surfaces as ClassCastException rather than
      // as the missing-view error.
      return new IncludeMineGradeEquityViewBinding((FrameLayout) rootView, gradeEquityCount,
          gradeEquityEndTips, gradeEquityEndTipsNoVip, gradeEquityGrowth, gradeEquityProgressBar,
          gradeEquityRight, gradeEquityStartTips, gradeEquityStartTipsNoVip, mineGradeEquityLl,
          mineGradeEquityLlShadow, mineNoVip, mineNoVipShadow, noVipLevel, noVipLookGrade,
          noVipProgressBar, noVipProgressText, noVipUnlock, tvCenterContent, tvCenterCornerMarker,
          tvCenterTitle, tvLeftContent, tvLeftCornerMarker, tvLeftTitle, tvRightContent,
          tvRightCornerMarker, tvRightTitle, viewLeftSplitLine, viewRightSplitLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by its layout id instead of by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull contract. Callers see the
    // failure at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
