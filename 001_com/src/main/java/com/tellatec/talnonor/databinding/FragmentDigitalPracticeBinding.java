/*
 * Gives typed access to the fragment_digital_practice layout. Its ConstraintLayout root holds
 * ConstraintLayout and FrameLayout containers, three TextViews, an ImageView, a
 * DigitalContainerView and an included layout. The inflate overloads create the root and pass it
 * to bind. bind resolves each child by id in a fixed order, binds the included layout through
 * Layout1v1DigitalEndBinding, and returns an immutable binding only when all eleven children are
 * found. The first missing id ends the search and is reported by resource name.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.practice.ui.view.DigitalContainerView;

/**
 * Every public field is final and non-null once bind returns, so callers can use the fields
 * without null checks.
 */
public final class FragmentDigitalPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a nested binding. The included layout's own views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final Layout1v1DigitalEndBinding clStudy1v1digitalEnd;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final DigitalContainerView digitalCameraContainer;

  @NonNull
  public final FrameLayout flTimeBg;

  @NonNull
  public final ConstraintLayout leftView;

  @NonNull
  public final ConstraintLayout rightView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvTimeDown;

  @NonNull
  public final TextView tvTimeFormat;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final ImageView tvTopicContentPic;

  /**
   * Private, so bind, which has already checked all eleven children for null, is the only way to
   * build an instance.
   */
  private FragmentDigitalPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Layout1v1DigitalEndBinding clStudy1v1digitalEnd, @NonNull ConstraintLayout clTime,
      @NonNull DigitalContainerView digitalCameraContainer, @NonNull FrameLayout flTimeBg,
      @NonNull ConstraintLayout leftView, @NonNull ConstraintLayout rightView,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvTimeDown,
      @NonNull TextView tvTimeFormat, @NonNull TextView tvTopicContent,
      @NonNull ImageView tvTopicContentPic) {
    this.rootView = rootView;
    this.clStudy1v1digitalEnd = clStudy1v1digitalEnd;
    this.clTime = clTime;
    this.digitalCameraContainer = digitalCameraContainer;
    this.flTimeBg = flTimeBg;
    this.leftView = leftView;
    this.rightView = rightView;
    this.topLayout = topLayout;
    this.tvTimeDown = tvTimeDown;
    this.tvTimeFormat = tvTimeFormat;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicContentPic = tvTopicContentPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the add is done separately. This way the inflater returns the
    // ConstraintLayout root that bind casts, not parent, while still taking layout params from
    // parent.
    View root = inflater.inflate(R.layout.fragment_digital_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalPracticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run from the included end layout through to tvTopicContentPic. Example: if both
    // flTimeBg and tvTimeDown were absent, the error names flTimeBg, the earlier of the two.
    missingId: {
      id = R.id.cl_study_1v1digital_end;
      View clStudy1v1digitalEnd = ViewBindings.findChildViewById(rootView, id);
      if (clStudy1v1digitalEnd == null) {
        break missingId;
      }
      // The included layout is bound before the later lookups. An exception from its bind
      // therefore propagates out of this method before clTime or any later view is checked.
      Layout1v1DigitalEndBinding binding_clStudy1v1digitalEnd = Layout1v1DigitalEndBinding.bind(clStudy1v1digitalEnd);

      id = R.id.clTime;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.digitalCameraContainer;
      // findChildViewById returns its generic type. If a view of another class held this id, the
      // assignment to DigitalContainerView would fail with ClassCastException rather than return
      // null.
      DigitalContainerView digitalCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (digitalCameraContainer == null) {
        break missingId;
      }

      id = R.id.flTimeBg;
      FrameLayout flTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (flTimeBg == null) {
        break missingId;
      }

      id = R.id.leftView;
      ConstraintLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      ConstraintLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvTimeDown;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      id = R.id.tvTimeFormat;
      TextView tvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.tvTopicContent;
      TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tvTopicContentPic;
      ImageView tvTopicContentPic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContentPic == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentDigitalPracticeBinding((ConstraintLayout) rootView,
          binding_clStudy1v1digitalEnd, clTime, digitalCameraContainer, flTimeBg, leftView,
          rightView, topLayout, tvTimeDown, tvTimeFormat, tvTopicContent, tvTopicContentPic);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
