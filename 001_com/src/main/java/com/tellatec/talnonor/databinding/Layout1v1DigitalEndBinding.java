/*
 * Binds a layout whose root is a ConstraintLayout to final fields: two image views, three text
 * views and two ConstraintLayout Group helpers. Both inflate() overloads create the layout and may
 * add it to a parent, then pass the new root to bind(). bind() resolves each child by id in a
 * fixed order and throws an exception naming the first one that is absent.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class Layout1v1DigitalEndBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind() casts the given root to it, which lets getRoot()
   * return it without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStudy1v1digitalClockIcon;

  @NonNull
  public final ImageView ivStudy1v1digitalEndPic;

  @NonNull
  public final TextView tvStudy1v1digitalCountdown;

  @NonNull
  public final TextView tvStudy1v1digitalEndBtn;

  @NonNull
  public final TextView tvStudy1v1digitalNextBtn;

  /**
   * The two Group fields are ConstraintLayout helpers rather than ordinary content views, but they
   * are still looked up by id like the rest.
   */
  @NonNull
  public final Group vStudy1v1digitalButtons;

  @NonNull
  public final Group vStudy1v1digitalCountdown;

  private Layout1v1DigitalEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStudy1v1digitalClockIcon, @NonNull ImageView ivStudy1v1digitalEndPic,
      @NonNull TextView tvStudy1v1digitalCountdown, @NonNull TextView tvStudy1v1digitalEndBtn,
      @NonNull TextView tvStudy1v1digitalNextBtn, @NonNull Group vStudy1v1digitalButtons,
      @NonNull Group vStudy1v1digitalCountdown) {
    this.rootView = rootView;
    this.ivStudy1v1digitalClockIcon = ivStudy1v1digitalClockIcon;
    this.ivStudy1v1digitalEndPic = ivStudy1v1digitalEndPic;
    this.tvStudy1v1digitalCountdown = tvStudy1v1digitalCountdown;
    this.tvStudy1v1digitalEndBtn = tvStudy1v1digitalEndBtn;
    this.tvStudy1v1digitalNextBtn = tvStudy1v1digitalNextBtn;
    this.vStudy1v1digitalButtons = vStudy1v1digitalButtons;
    this.vStudy1v1digitalCountdown = vStudy1v1digitalCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout1v1DigitalEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a container, and
    // the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout1v1DigitalEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent supply layout params for the
    // root, while attaching is done separately below; attachToParent set to true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_1v1_digital_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() receives the freshly inflated root, not the parent, so getRoot() returns the layout's
    // own ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static Layout1v1DigitalEndBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw, so the binding is built only when
    // all seven views are found.
    missingId: {
      id = R.id.iv_study_1v1digital_clockIcon;
      ImageView ivStudy1v1digitalClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStudy1v1digitalClockIcon == null) {
        break missingId;
      }

      id = R.id.iv_study_1v1digital_endPic;
      ImageView ivStudy1v1digitalEndPic = ViewBindings.findChildViewById(rootView, id);
      if (ivStudy1v1digitalEndPic == null) {
        break missingId;
      }

      id = R.id.tv_study_1v1digital_countdown;
      TextView tvStudy1v1digitalCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy1v1digitalCountdown == null) {
        break missingId;
      }

      id = R.id.tv_study_1v1digital_endBtn;
      TextView tvStudy1v1digitalEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy1v1digitalEndBtn == null) {
        break missingId;
      }

      id = R.id.tv_study_1v1digital_nextBtn;
      TextView tvStudy1v1digitalNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy1v1digitalNextBtn == null) {
        break missingId;
      }

      id = R.id.v_study_1v1digital_buttons;
      Group vStudy1v1digitalButtons = ViewBindings.findChildViewById(rootView, id);
      if (vStudy1v1digitalButtons == null) {
        break missingId;
      }

      id = R.id.v_study_1v1digital_countdown;
      Group vStudy1v1digitalCountdown = ViewBindings.findChildViewById(rootView, id);
      if (vStudy1v1digitalCountdown == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a root of any other type fails
      // here with a ClassCastException even after every child was found.
      return new Layout1v1DigitalEndBinding((ConstraintLayout) rootView, ivStudy1v1digitalClockIcon,
          ivStudy1v1digitalEndPic, tvStudy1v1digitalCountdown, tvStudy1v1digitalEndBtn,
          tvStudy1v1digitalNextBtn, vStudy1v1digitalButtons, vStudy1v1digitalCountdown);
    }
    // Names the first missing id in lookup order. If the clock icon, end picture and countdown
    // text are found but the end button is not, the message names R.id.tv_study_1v1digital_endBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
