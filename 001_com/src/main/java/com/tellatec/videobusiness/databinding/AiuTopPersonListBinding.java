/*
 * Wraps the view tree of the aiu_top_person_list layout in one object, so callers reach its views
 * as typed fields instead of calling findViewById. inflate builds the tree and hands it to bind.
 * bind can also be called on a tree inflated elsewhere; it looks up twenty-nine child views by id
 * and passes them, with the root, to the private constructor. The children come as seven numbered
 * groups of bottom, head and mask images with a relay container, plus one count text. bind either
 * returns a binding with every field filled or throws, so callers never get a partly filled
 * object.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

/**
 * Every public field is final and set once by the constructor, so a binding stays tied to the one
 * tree it was built from. Wrapping another tree needs a new instance from bind.
 */
public final class AiuTopPersonListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); bind passes the same object here and to
   * topPersonListLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottomImage1 to bottomImage7 match by number with headImageN, maskImageN and relayN. The
   * binding offers no array or list of them, so code that treats the seven groups alike has to
   * name each field in turn.
   */
  @NonNull
  public final AppCompatImageView bottomImage1;

  @NonNull
  public final AppCompatImageView bottomImage2;

  @NonNull
  public final AppCompatImageView bottomImage3;

  @NonNull
  public final AppCompatImageView bottomImage4;

  @NonNull
  public final AppCompatImageView bottomImage5;

  @NonNull
  public final AppCompatImageView bottomImage6;

  @NonNull
  public final AppCompatImageView bottomImage7;

  /**
   * Found under R.id.count_text; it is the only TextView this binding requires.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatImageView headImage1;

  @NonNull
  public final AppCompatImageView headImage2;

  @NonNull
  public final AppCompatImageView headImage3;

  @NonNull
  public final AppCompatImageView headImage4;

  @NonNull
  public final AppCompatImageView headImage5;

  @NonNull
  public final AppCompatImageView headImage6;

  @NonNull
  public final AppCompatImageView headImage7;

  @NonNull
  public final AppCompatImageView maskImage1;

  @NonNull
  public final AppCompatImageView maskImage2;

  @NonNull
  public final AppCompatImageView maskImage3;

  @NonNull
  public final AppCompatImageView maskImage4;

  @NonNull
  public final AppCompatImageView maskImage5;

  @NonNull
  public final AppCompatImageView maskImage6;

  @NonNull
  public final AppCompatImageView maskImage7;

  /**
   * relay1 to relay7 are found with findViewById on each child of the root, so they may sit at any
   * depth below it, not only as direct children.
   */
  @NonNull
  public final RelativeLayout relay1;

  @NonNull
  public final RelativeLayout relay2;

  @NonNull
  public final RelativeLayout relay3;

  @NonNull
  public final RelativeLayout relay4;

  @NonNull
  public final RelativeLayout relay5;

  @NonNull
  public final RelativeLayout relay6;

  @NonNull
  public final RelativeLayout relay7;

  /**
   * Not looked up by id. bind fills it by casting rootView, so it always refers to the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout topPersonListLayout;

  /**
   * Private, so bind is the only way to create a binding. It stores its arguments without checks
   * and relies on bind having already rejected any missing view.
   */
  private AiuTopPersonListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bottomImage1, @NonNull AppCompatImageView bottomImage2,
      @NonNull AppCompatImageView bottomImage3, @NonNull AppCompatImageView bottomImage4,
      @NonNull AppCompatImageView bottomImage5, @NonNull AppCompatImageView bottomImage6,
      @NonNull AppCompatImageView bottomImage7, @NonNull TextView countText,
      @NonNull AppCompatImageView headImage1, @NonNull AppCompatImageView headImage2,
      @NonNull AppCompatImageView headImage3, @NonNull AppCompatImageView headImage4,
      @NonNull AppCompatImageView headImage5, @NonNull AppCompatImageView headImage6,
      @NonNull AppCompatImageView headImage7, @NonNull AppCompatImageView maskImage1,
      @NonNull AppCompatImageView maskImage2, @NonNull AppCompatImageView maskImage3,
      @NonNull AppCompatImageView maskImage4, @NonNull AppCompatImageView maskImage5,
      @NonNull AppCompatImageView maskImage6, @NonNull AppCompatImageView maskImage7,
      @NonNull RelativeLayout relay1, @NonNull RelativeLayout relay2,
      @NonNull RelativeLayout relay3, @NonNull RelativeLayout relay4,
      @NonNull RelativeLayout relay5, @NonNull RelativeLayout relay6,
      @NonNull RelativeLayout relay7, @NonNull RelativeLayout topPersonListLayout) {
    this.rootView = rootView;
    this.bottomImage1 = bottomImage1;
    this.bottomImage2 = bottomImage2;
    this.bottomImage3 = bottomImage3;
    this.bottomImage4 = bottomImage4;
    this.bottomImage5 = bottomImage5;
    this.bottomImage6 = bottomImage6;
    this.bottomImage7 = bottomImage7;
    this.countText = countText;
    this.headImage1 = headImage1;
    this.headImage2 = headImage2;
    this.headImage3 = headImage3;
    this.headImage4 = headImage4;
    this.headImage5 = headImage5;
    this.headImage6 = headImage6;
    this.headImage7 = headImage7;
    this.maskImage1 = maskImage1;
    this.maskImage2 = maskImage2;
    this.maskImage3 = maskImage3;
    this.maskImage4 = maskImage4;
    this.maskImage5 = maskImage5;
    this.maskImage6 = maskImage6;
    this.maskImage7 = maskImage7;
    this.relay1 = relay1;
    this.relay2 = relay2;
    this.relay3 = relay3;
    this.relay4 = relay4;
    this.relay5 = relay5;
    this.relay6 = relay6;
    this.relay7 = relay7;
    this.topPersonListLayout = topPersonListLayout;
  }

  /**
   * Returns RelativeLayout rather than View, a covariant return the ViewBinding interface allows,
   * so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiuTopPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams from the root's layout_ attributes,
    // so whoever adds the root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiuTopPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build LayoutParams that suit that parent. Attaching here instead would make
    // inflate return the parent, and bind needs the layout's own root, so the attach is done
    // separately below.
    View root = inflater.inflate(R.layout.aiu_top_person_list, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that holds every required id below it. If
   * the root is some other type, all lookups can pass and the cast before the constructor call
   * still throws ClassCastException.
   */
  @NonNull
  public static AiuTopPersonListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // Example: if head_image3 is absent, bottom_image1 through head_image2 are found, id stays
      // R.id.head_image3, and no later id is tried.
      id = R.id.bottom_image1;
      // findChildViewById returns null rather than throwing when nothing has the id. The result
      // type is taken from the assignment, so a view with the right id but another class fails
      // here with ClassCastException.
      AppCompatImageView bottomImage1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage1 == null) {
        break missingId;
      }

      id = R.id.bottom_image2;
      AppCompatImageView bottomImage2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage2 == null) {
        break missingId;
      }

      id = R.id.bottom_image3;
      AppCompatImageView bottomImage3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage3 == null) {
        break missingId;
      }

      id = R.id.bottom_image4;
      AppCompatImageView bottomImage4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage4 == null) {
        break missingId;
      }

      id = R.id.bottom_image5;
      AppCompatImageView bottomImage5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage5 == null) {
        break missingId;
      }

      id = R.id.bottom_image6;
      AppCompatImageView bottomImage6 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage6 == null) {
        break missingId;
      }

      id = R.id.bottom_image7;
      AppCompatImageView bottomImage7 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage7 == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.head_image1;
      AppCompatImageView headImage1 = ViewBindings.findChildViewById(rootView, id);
      if (headImage1 == null) {
        break missingId;
      }

      id = R.id.head_image2;
      AppCompatImageView headImage2 = ViewBindings.findChildViewById(rootView, id);
      if (headImage2 == null) {
        break missingId;
      }

      id = R.id.head_image3;
      AppCompatImageView headImage3 = ViewBindings.findChildViewById(rootView, id);
      if (headImage3 == null) {
        break missingId;
      }

      id = R.id.head_image4;
      AppCompatImageView headImage4 = ViewBindings.findChildViewById(rootView, id);
      if (headImage4 == null) {
        break missingId;
      }

      id = R.id.head_image5;
      AppCompatImageView headImage5 = ViewBindings.findChildViewById(rootView, id);
      if (headImage5 == null) {
        break missingId;
      }

      id = R.id.head_image6;
      AppCompatImageView headImage6 = ViewBindings.findChildViewById(rootView, id);
      if (headImage6 == null) {
        break missingId;
      }

      id = R.id.head_image7;
      AppCompatImageView headImage7 = ViewBindings.findChildViewById(rootView, id);
      if (headImage7 == null) {
        break missingId;
      }

      id = R.id.mask_image1;
      AppCompatImageView maskImage1 = ViewBindings.findChildViewById(rootView, id);
      if (maskImage1 == null) {
        break missingId;
      }

      id = R.id.mask_image2;
      AppCompatImageView maskImage2 = ViewBindings.findChildViewById(rootView, id);
      if (maskImage2 == null) {
        break missingId;
      }

      id = R.id.mask_image3;
      AppCompatImageView maskImage3 = ViewBindings.findChildViewById(rootView, id);
      if (maskImage3 == null) {
        break missingId;
      }

      id = R.id.mask_image4;
      AppCompatImageView maskImage4 = ViewBindings.findChildViewById(rootView, id);
      if (maskImage4 == null) {
        break missingId;
      }

      id = R.id.mask_image5;
      AppCompatImageView maskImage5 = ViewBindings.findChildViewById(rootView, id);
      if (maskImage5 == null) {
        break missingId;
      }

      id = R.id.mask_image6;
      AppCompatImageView maskImage6 = ViewBindings.findChildViewById(rootView, id);
      if (maskImage6 == null) {
        break missingId;
      }

      id = R.id.mask_image7;
      AppCompatImageView maskImage7 = ViewBindings.findChildViewById(rootView, id);
      if (maskImage7 == null) {
        break missingId;
      }

      id = R.id.relay1;
      RelativeLayout relay1 = ViewBindings.findChildViewById(rootView, id);
      if (relay1 == null) {
        break missingId;
      }

      id = R.id.relay2;
      RelativeLayout relay2 = ViewBindings.findChildViewById(rootView, id);
      if (relay2 == null) {
        break missingId;
      }

      id = R.id.relay3;
      RelativeLayout relay3 = ViewBindings.findChildViewById(rootView, id);
      if (relay3 == null) {
        break missingId;
      }

      id = R.id.relay4;
      RelativeLayout relay4 = ViewBindings.findChildViewById(rootView, id);
      if (relay4 == null) {
        break missingId;
      }

      id = R.id.relay5;
      RelativeLayout relay5 = ViewBindings.findChildViewById(rootView, id);
      if (relay5 == null) {
        break missingId;
      }

      id = R.id.relay6;
      RelativeLayout relay6 = ViewBindings.findChildViewById(rootView, id);
      if (relay6 == null) {
        break missingId;
      }

      id = R.id.relay7;
      RelativeLayout relay7 = ViewBindings.findChildViewById(rootView, id);
      if (relay7 == null) {
        break missingId;
      }

      // Takes the root itself rather than searching below it, which is why no id check comes
      // before this line.
      RelativeLayout topPersonListLayout = (RelativeLayout) rootView;

      // Arguments must follow the constructor's parameter order exactly. Swapping two of the same
      // type, such as headImage2 and headImage3, would compile and bind the wrong views.
      return new AiuTopPersonListBinding((RelativeLayout) rootView, bottomImage1, bottomImage2,
          bottomImage3, bottomImage4, bottomImage5, bottomImage6, bottomImage7, countText,
          headImage1, headImage2, headImage3, headImage4, headImage5, headImage6, headImage7,
          maskImage1, maskImage2, maskImage3, maskImage4, maskImage5, maskImage6, maskImage7,
          relay1, relay2, relay3, relay4, relay5, relay6, relay7, topPersonListLayout);
    }
    // Reached only through a break. getResourceName gives the missing id in package:type/entry
    // form, so the message ends in something like id/relay4. The String may share its name with
    // the block label because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return of bind holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
