/*
 * Binds the item_study_card_camp_started layout to its ConstraintLayout root and six child views:
 * two images and four text views. inflate creates the view tree and then calls bind, while bind
 * alone can wrap a tree that has already been inflated. bind looks up each child and stops at the
 * first one missing, throwing an exception that names it. Only when all six are found does it
 * build the instance, whose fields then never change.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemStudyCardCampStartedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the children are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivCampCourseCover;

  @NonNull
  public final TextView tvCampCourseName;

  @NonNull
  public final TextView tvCampRecentTag;

  @NonNull
  public final TextView tvCampStartedTitle;

  @NonNull
  public final TextView tvCampUnitName;

  private ItemStudyCardCampStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivCampCourseCover,
      @NonNull TextView tvCampCourseName, @NonNull TextView tvCampRecentTag,
      @NonNull TextView tvCampStartedTitle, @NonNull TextView tvCampUnitName) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivCampCourseCover = ivCampCourseCover;
    this.tvCampCourseName = tvCampCourseName;
    this.tvCampRecentTag = tvCampRecentTag;
    this.tvCampStartedTitle = tvCampStartedTitle;
    this.tvCampUnitName = tvCampUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCardCampStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCardCampStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_study_card_camp_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCardCampStartedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // The order of the six lookups decides which id is reported when more than one is missing.
      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_camp_course_cover;
      ImageView ivCampCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCampCourseCover == null) {
        break missingId;
      }

      id = R.id.tv_camp_course_name;
      TextView tvCampCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampCourseName == null) {
        break missingId;
      }

      id = R.id.tv_camp_recent_tag;
      TextView tvCampRecentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCampRecentTag == null) {
        break missingId;
      }

      id = R.id.tv_camp_started_title;
      TextView tvCampStartedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampStartedTitle == null) {
        break missingId;
      }

      id = R.id.tv_camp_unit_name;
      TextView tvCampUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampUnitName == null) {
        break missingId;
      }

      // Runs only when every lookup returned a non-null view.
      return new ItemStudyCardCampStartedBinding((ConstraintLayout) rootView, ivBookmark,
          ivCampCourseCover, tvCampCourseName, tvCampRecentTag, tvCampStartedTitle, tvCampUnitName);
    }
    // id holds the failed lookup's id; for example, a missing iv_camp_course_cover is reported by
    // its resource name, id/iv_camp_course_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
