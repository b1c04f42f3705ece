/*
 * Binds the item_study_card_camp_not_started layout to typed references: its ConstraintLayout root
 * plus thirteen child views, so callers read fields instead of looking views up. Both inflate
 * overloads end in bind, which resolves every child once and passes them all to the private
 * constructor. After that the instance only holds those references, and getRoot supplies the
 * item's top view. A caller either inflates a new layout with inflate or wraps an already inflated
 * view with bind. If any child id is absent, bind throws instead of returning, so no field of a
 * returned binding is ever null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class ItemStudyCardCampNotStartedBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCampAddAssistant;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivCampTeacherAvatar;

  @NonNull
  public final ConstraintLayout llCampCountdown;

  @NonNull
  public final LinearLayout llCampCountdownDays;

  @NonNull
  public final ConstraintLayout llCampTeacherSection;

  @NonNull
  public final LinearLayout llStartView;

  @NonNull
  public final TextView tvCampCountdownDays;

  @NonNull
  public final TextView tvCampCountdownPrefix;

  @NonNull
  public final TextView tvCampDate;

  @NonNull
  public final TextView tvCampTeacherName;

  @NonNull
  public final TextView tvCampTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null; the constructor only stores them.
   */
  private ItemStudyCardCampNotStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCampAddAssistant, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivCampTeacherAvatar, @NonNull ConstraintLayout llCampCountdown,
      @NonNull LinearLayout llCampCountdownDays, @NonNull ConstraintLayout llCampTeacherSection,
      @NonNull LinearLayout llStartView, @NonNull TextView tvCampCountdownDays,
      @NonNull TextView tvCampCountdownPrefix, @NonNull TextView tvCampDate,
      @NonNull TextView tvCampTeacherName, @NonNull TextView tvCampTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnCampAddAssistant = btnCampAddAssistant;
    this.ivBookmark = ivBookmark;
    this.ivCampTeacherAvatar = ivCampTeacherAvatar;
    this.llCampCountdown = llCampCountdown;
    this.llCampCountdownDays = llCampCountdownDays;
    this.llCampTeacherSection = llCampTeacherSection;
    this.llStartView = llStartView;
    this.tvCampCountdownDays = tvCampCountdownDays;
    this.tvCampCountdownPrefix = tvCampCountdownPrefix;
    this.tvCampDate = tvCampDate;
    this.tvCampTeacherName = tvCampTeacherName;
    this.tvCampTitle = tvCampTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemStudyCardCampNotStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCardCampNotStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies LayoutParams while
    // the add happens explicitly below; with true, inflate would return the parent rather than the
    // item root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_study_card_camp_not_started, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCardCampNotStartedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is set before each search, so when several views
      // are missing only the first in this sequence is reported.
      id = R.id.btn_camp_add_assistant;
      TextView btnCampAddAssistant = ViewBindings.findChildViewById(rootView, id);
      if (btnCampAddAssistant == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_camp_teacher_avatar;
      ImageView ivCampTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCampTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.ll_camp_countdown;
      ConstraintLayout llCampCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCampCountdown == null) {
        break missingId;
      }

      id = R.id.ll_camp_countdown_days;
      LinearLayout llCampCountdownDays = ViewBindings.findChildViewById(rootView, id);
      if (llCampCountdownDays == null) {
        break missingId;
      }

      id = R.id.ll_camp_teacher_section;
      ConstraintLayout llCampTeacherSection = ViewBindings.findChildViewById(rootView, id);
      if (llCampTeacherSection == null) {
        break missingId;
      }

      id = R.id.ll_start_view;
      LinearLayout llStartView = ViewBindings.findChildViewById(rootView, id);
      if (llStartView == null) {
        break missingId;
      }

      id = R.id.tv_camp_countdown_days;
      TextView tvCampCountdownDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCampCountdownDays == null) {
        break missingId;
      }

      id = R.id.tv_camp_countdown_prefix;
      TextView tvCampCountdownPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCampCountdownPrefix == null) {
        break missingId;
      }

      id = R.id.tv_camp_date;
      TextView tvCampDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCampDate == null) {
        break missingId;
      }

      id = R.id.tv_camp_teacher_name;
      TextView tvCampTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_camp_title;
      TextView tvCampTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have succeeded.
      return new ItemStudyCardCampNotStartedBinding((ConstraintLayout) rootView,
          btnCampAddAssistant, ivBookmark, ivCampTeacherAvatar, llCampCountdown,
          llCampCountdownDays, llCampTeacherSection, llStartView, tvCampCountdownDays,
          tvCampCountdownPrefix, tvCampDate, tvCampTeacherName, tvCampTitle, view);
    }
    // Reachable only through a break, so id still holds the id of the lookup that failed; for
    // example, a missing tv_camp_date gives a message ending in the name getResourceName returns
    // for that id, id/tv_camp_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
