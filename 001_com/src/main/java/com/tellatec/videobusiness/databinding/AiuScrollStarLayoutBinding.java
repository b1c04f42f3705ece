/*
 * Wraps a view inflated from the aiu_scroll_star_layout layout, with typed references to 26 child
 * views arranged as four numbered groups. Each group has an item layout, a star layout, a label
 * and three star images, and there is also an inner scroll layout and an outer RelativeLayout. The
 * inflate overloads produce the view and hand it to bind. bind resolves every child in a fixed
 * order before building the object, so an instance is created only when every child exists.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class AiuScrollStarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Items 1 to 4, one for each group; the number suffix is shared with innerStarLayoutN and
   * labelTextN.
   */
  @NonNull
  public final LinearLayout innerItemLayout1;

  @NonNull
  public final LinearLayout innerItemLayout2;

  @NonNull
  public final LinearLayout innerItemLayout3;

  @NonNull
  public final LinearLayout innerItemLayout4;

  /**
   * Not the root, which is the LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout innerScrollLayout;

  @NonNull
  public final LinearLayout innerStarLayout1;

  @NonNull
  public final LinearLayout innerStarLayout2;

  @NonNull
  public final LinearLayout innerStarLayout3;

  @NonNull
  public final LinearLayout innerStarLayout4;

  /**
   * Labels 1 to 4, matching the numbering of the item and star layouts.
   */
  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  /**
   * Unlike the scroll layout above, this is a RelativeLayout found among the root's children
   * rather than the root itself.
   */
  @NonNull
  public final RelativeLayout outScrollLayout;

  /**
   * starImageXY stands for the resource star_imageX_Y: X picks the group from 1 to 4 and Y picks
   * one of its three images, giving twelve images in total.
   */
  @NonNull
  public final ImageView starImage11;

  @NonNull
  public final ImageView starImage12;

  @NonNull
  public final ImageView starImage13;

  @NonNull
  public final ImageView starImage21;

  @NonNull
  public final ImageView starImage22;

  @NonNull
  public final ImageView starImage23;

  @NonNull
  public final ImageView starImage31;

  @NonNull
  public final ImageView starImage32;

  @NonNull
  public final ImageView starImage33;

  @NonNull
  public final ImageView starImage41;

  @NonNull
  public final ImageView starImage42;

  @NonNull
  public final ImageView starImage43;

  /**
   * Private, so instances are built only by bind once every child has been found; the argument
   * order must match the call at the end of bind.
   */
  private AiuScrollStarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout innerItemLayout1, @NonNull LinearLayout innerItemLayout2,
      @NonNull LinearLayout innerItemLayout3, @NonNull LinearLayout innerItemLayout4,
      @NonNull LinearLayout innerScrollLayout, @NonNull LinearLayout innerStarLayout1,
      @NonNull LinearLayout innerStarLayout2, @NonNull LinearLayout innerStarLayout3,
      @NonNull LinearLayout innerStarLayout4, @NonNull TextView labelText1,
      @NonNull TextView labelText2, @NonNull TextView labelText3, @NonNull TextView labelText4,
      @NonNull RelativeLayout outScrollLayout, @NonNull ImageView starImage11,
      @NonNull ImageView starImage12, @NonNull ImageView starImage13,
      @NonNull ImageView starImage21, @NonNull ImageView starImage22,
      @NonNull ImageView starImage23, @NonNull ImageView starImage31,
      @NonNull ImageView starImage32, @NonNull ImageView starImage33,
      @NonNull ImageView starImage41, @NonNull ImageView starImage42,
      @NonNull ImageView starImage43) {
    this.rootView = rootView;
    this.innerItemLayout1 = innerItemLayout1;
    this.innerItemLayout2 = innerItemLayout2;
    this.innerItemLayout3 = innerItemLayout3;
    this.innerItemLayout4 = innerItemLayout4;
    this.innerScrollLayout = innerScrollLayout;
    this.innerStarLayout1 = innerStarLayout1;
    this.innerStarLayout2 = innerStarLayout2;
    this.innerStarLayout3 = innerStarLayout3;
    this.innerStarLayout4 = innerStarLayout4;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.outScrollLayout = outScrollLayout;
    this.starImage11 = starImage11;
    this.starImage12 = starImage12;
    this.starImage13 = starImage13;
    this.starImage21 = starImage21;
    this.starImage22 = starImage22;
    this.starImage23 = starImage23;
    this.starImage31 = starImage31;
    this.starImage32 = starImage32;
    this.starImage33 = starImage33;
    this.starImage41 = starImage41;
    this.starImage42 = starImage42;
    this.starImage43 = starImage43;
  }

  /**
   * Returns the LinearLayout that bind cast from the view it was given, so the layout's top
   * element has to be a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached view with no parent layout params; the caller must add getRoot to a
   * container.
   */
  @NonNull
  public static AiuScrollStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; with attachToParent true the
   * parent must not be null.
   */
  @NonNull
  public static AiuScrollStarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the attaching
    // itself is left to the addView call below.
    View root = inflater.inflate(R.layout.aiu_scroll_star_layout, parent, false);
    // Attaching here, not in the inflate call, keeps root as the inflated view itself rather than
    // the parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 26 children in the order the fields are declared: item layouts, scroll layout,
   * star layouts, labels, outer layout, then the twelve star images by group and position.
   */
  @NonNull
  public static AiuScrollStarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Setting id before each lookup means a break leaves id pointing at the first view not found;
    // for example, if only label_text2 is absent, the loop stops there and the later lookups never
    // run.
    missingId: {
      // The ID names here are the resource names, such as inner_item_layout1, which differ in form
      // from the field names.
      id = R.id.inner_item_layout1;
      LinearLayout innerItemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (innerItemLayout1 == null) {
        break missingId;
      }

      id = R.id.inner_item_layout2;
      LinearLayout innerItemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (innerItemLayout2 == null) {
        break missingId;
      }

      id = R.id.inner_item_layout3;
      LinearLayout innerItemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (innerItemLayout3 == null) {
        break missingId;
      }

      id = R.id.inner_item_layout4;
      LinearLayout innerItemLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (innerItemLayout4 == null) {
        break missingId;
      }

      id = R.id.inner_scroll_layout;
      LinearLayout innerScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerScrollLayout == null) {
        break missingId;
      }

      id = R.id.inner_star_layout1;
      LinearLayout innerStarLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (innerStarLayout1 == null) {
        break missingId;
      }

      id = R.id.inner_star_layout2;
      LinearLayout innerStarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (innerStarLayout2 == null) {
        break missingId;
      }

      id = R.id.inner_star_layout3;
      LinearLayout innerStarLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (innerStarLayout3 == null) {
        break missingId;
      }

      id = R.id.inner_star_layout4;
      LinearLayout innerStarLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (innerStarLayout4 == null) {
        break missingId;
      }

      id = R.id.label_text1;
      TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.label_text2;
      TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.label_text3;
      TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.label_text4;
      TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      // This child is a RelativeLayout, the only one of the 26 that is not a LinearLayout,
      // TextView or ImageView.
      id = R.id.out_scroll_layout;
      RelativeLayout outScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (outScrollLayout == null) {
        break missingId;
      }

      // The twelve star images are looked up group by group, first star_image1_1 to star_image1_3,
      // then group 2 and so on through group 4.
      id = R.id.star_image1_1;
      ImageView starImage11 = ViewBindings.findChildViewById(rootView, id);
      if (starImage11 == null) {
        break missingId;
      }

      id = R.id.star_image1_2;
      ImageView starImage12 = ViewBindings.findChildViewById(rootView, id);
      if (starImage12 == null) {
        break missingId;
      }

      id = R.id.star_image1_3;
      ImageView starImage13 = ViewBindings.findChildViewById(rootView, id);
      if (starImage13 == null) {
        break missingId;
      }

      id = R.id.star_image2_1;
      ImageView starImage21 = ViewBindings.findChildViewById(rootView, id);
      if (starImage21 == null) {
        break missingId;
      }

      id = R.id.star_image2_2;
      ImageView starImage22 = ViewBindings.findChildViewById(rootView, id);
      if (starImage22 == null) {
        break missingId;
      }

      id = R.id.star_image2_3;
      ImageView starImage23 = ViewBindings.findChildViewById(rootView, id);
      if (starImage23 == null) {
        break missingId;
      }

      id = R.id.star_image3_1;
      ImageView starImage31 = ViewBindings.findChildViewById(rootView, id);
      if (starImage31 == null) {
        break missingId;
      }

      id = R.id.star_image3_2;
      ImageView starImage32 = ViewBindings.findChildViewById(rootView, id);
      if (starImage32 == null) {
        break missingId;
      }

      id = R.id.star_image3_3;
      ImageView starImage33 = ViewBindings.findChildViewById(rootView, id);
      if (starImage33 == null) {
        break missingId;
      }

      id = R.id.star_image4_1;
      ImageView starImage41 = ViewBindings.findChildViewById(rootView, id);
      if (starImage41 == null) {
        break missingId;
      }

      id = R.id.star_image4_2;
      ImageView starImage42 = ViewBindings.findChildViewById(rootView, id);
      if (starImage42 == null) {
        break missingId;
      }

      id = R.id.star_image4_3;
      ImageView starImage43 = ViewBindings.findChildViewById(rootView, id);
      if (starImage43 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed; the root is cast to LinearLayout here, so a
      // different root type throws ClassCastException and not the NullPointerException below.
      return new AiuScrollStarLayoutBinding((LinearLayout) rootView, innerItemLayout1,
          innerItemLayout2, innerItemLayout3, innerItemLayout4, innerScrollLayout,
          innerStarLayout1, innerStarLayout2, innerStarLayout3, innerStarLayout4, labelText1,
          labelText2, labelText3, labelText4, outScrollLayout, starImage11, starImage12, starImage13,
          starImage21, starImage22, starImage23, starImage31, starImage32, starImage33, starImage41,
          starImage42, starImage43);
    }
    // getResourceName turns the numeric ID held in id into its package-qualified resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
