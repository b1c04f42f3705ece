/*
 * Binds the views of the fragment_study_mouth_calendar layout to typed fields, so callers can
 * reach them without their own lookups. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or from bind directly when the view tree already exists. bind
 * fetches each child by id in a fixed order. It either passes every view to the private
 * constructor or throws on the first view it cannot find. All fields are final, so an instance
 * keeps pointing at the same views for as long as it lives.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.plan.ui.view.MyAutoLineFeedLinearLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Holds one reference per required view, and instances exist only through bind, so none of the
 * fields is ever null.
 */
public final class FragmentStudyMouthCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as mainFrameLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView mCalendarView;

  @NonNull
  public final ImageView mImageViewCrying1;

  @NonNull
  public final ImageView mImageViewCrying2;

  @NonNull
  public final ImageView mImageViewLeft;

  @NonNull
  public final ImageView mImageViewRight;

  @NonNull
  public final ImageView mImageViewSmiling;

  @NonNull
  public final MyAutoLineFeedLinearLayout mLinearLayout1;

  @NonNull
  public final RelativeLayout mRelativeLayout;

  @NonNull
  public final TextView mTextBottom1;

  @NonNull
  public final TextView mTextTop1;

  @NonNull
  public final TextView mTextTop2;

  @NonNull
  public final TextView mTextView1;

  @NonNull
  public final TextView mTextView2;

  @NonNull
  public final TextView mTextView3;

  @NonNull
  public final TextView mTextView4;

  @NonNull
  public final TextView mTextView5;

  @NonNull
  public final TextView mTextView6;

  @NonNull
  public final TextView mTextView7;

  @NonNull
  public final TextView mTextViewReset;

  @NonNull
  public final TextView mTextViewYearOrMouth;

  /**
   * Not looked up by id: bind fills it by casting the root, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout mainFrameLayout;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance.
   */
  private FragmentStudyMouthCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView mCalendarView, @NonNull ImageView mImageViewCrying1,
      @NonNull ImageView mImageViewCrying2, @NonNull ImageView mImageViewLeft,
      @NonNull ImageView mImageViewRight, @NonNull ImageView mImageViewSmiling,
      @NonNull MyAutoLineFeedLinearLayout mLinearLayout1, @NonNull RelativeLayout mRelativeLayout,
      @NonNull TextView mTextBottom1, @NonNull TextView mTextTop1, @NonNull TextView mTextTop2,
      @NonNull TextView mTextView1, @NonNull TextView mTextView2, @NonNull TextView mTextView3,
      @NonNull TextView mTextView4, @NonNull TextView mTextView5, @NonNull TextView mTextView6,
      @NonNull TextView mTextView7, @NonNull TextView mTextViewReset,
      @NonNull TextView mTextViewYearOrMouth, @NonNull RelativeLayout mainFrameLayout) {
    this.rootView = rootView;
    this.mCalendarView = mCalendarView;
    this.mImageViewCrying1 = mImageViewCrying1;
    this.mImageViewCrying2 = mImageViewCrying2;
    this.mImageViewLeft = mImageViewLeft;
    this.mImageViewRight = mImageViewRight;
    this.mImageViewSmiling = mImageViewSmiling;
    this.mLinearLayout1 = mLinearLayout1;
    this.mRelativeLayout = mRelativeLayout;
    this.mTextBottom1 = mTextBottom1;
    this.mTextTop1 = mTextTop1;
    this.mTextTop2 = mTextTop2;
    this.mTextView1 = mTextView1;
    this.mTextView2 = mTextView2;
    this.mTextView3 = mTextView3;
    this.mTextView4 = mTextView4;
    this.mTextView5 = mTextView5;
    this.mTextView6 = mTextView6;
    this.mTextView7 = mTextView7;
    this.mTextViewReset = mTextViewReset;
    this.mTextViewYearOrMouth = mTextViewYearOrMouth;
    this.mainFrameLayout = mainFrameLayout;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers can use layout-specific calls without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is attached nowhere,
   * so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentStudyMouthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws.
   */
  @NonNull
  public static FragmentStudyMouthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false keeps it from
    // attaching, so the addView below is the only attach and happens at most once.
    View root = inflater.inflate(R.layout.fragment_study_mouth_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, such as one a fragment already holds. rootView must be a
   * RelativeLayout, or the casts at the end throw ClassCastException.
   */
  @NonNull
  public static FragmentStudyMouthCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Each failed lookup breaks to the throw below with id naming the missing view. The success
    // path returns from inside the block, so the throw is reached only on a miss.
    missingId: {
      id = R.id.mCalendarView;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id. The result is cast to the variable's type, so a view of another class
      // under this id fails with ClassCastException, not null.
      CalendarView mCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (mCalendarView == null) {
        break missingId;
      }

      id = R.id.mImageViewCrying1;
      ImageView mImageViewCrying1 = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCrying1 == null) {
        break missingId;
      }

      id = R.id.mImageViewCrying2;
      ImageView mImageViewCrying2 = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCrying2 == null) {
        break missingId;
      }

      id = R.id.mImageViewLeft;
      ImageView mImageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewLeft == null) {
        break missingId;
      }

      id = R.id.mImageViewRight;
      ImageView mImageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewRight == null) {
        break missingId;
      }

      id = R.id.mImageViewSmiling;
      ImageView mImageViewSmiling = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewSmiling == null) {
        break missingId;
      }

      id = R.id.mLinearLayout1;
      MyAutoLineFeedLinearLayout mLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout;
      RelativeLayout mRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout == null) {
        break missingId;
      }

      id = R.id.mTextBottom1;
      TextView mTextBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (mTextBottom1 == null) {
        break missingId;
      }

      id = R.id.mTextTop1;
      TextView mTextTop1 = ViewBindings.findChildViewById(rootView, id);
      if (mTextTop1 == null) {
        break missingId;
      }

      id = R.id.mTextTop2;
      TextView mTextTop2 = ViewBindings.findChildViewById(rootView, id);
      if (mTextTop2 == null) {
        break missingId;
      }

      id = R.id.mTextView1;
      TextView mTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView1 == null) {
        break missingId;
      }

      id = R.id.mTextView2;
      TextView mTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView2 == null) {
        break missingId;
      }

      id = R.id.mTextView3;
      TextView mTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView3 == null) {
        break missingId;
      }

      id = R.id.mTextView4;
      TextView mTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView4 == null) {
        break missingId;
      }

      id = R.id.mTextView5;
      TextView mTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView5 == null) {
        break missingId;
      }

      id = R.id.mTextView6;
      TextView mTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView6 == null) {
        break missingId;
      }

      id = R.id.mTextView7;
      TextView mTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView7 == null) {
        break missingId;
      }

      id = R.id.mTextViewReset;
      TextView mTextViewReset = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewReset == null) {
        break missingId;
      }

      id = R.id.mTextViewYearOrMouth;
      TextView mTextViewYearOrMouth = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewYearOrMouth == null) {
        break missingId;
      }

      // The root is cast instead of searched, because findChildViewById looks only below the root;
      // mainFrameLayout and rootView therefore refer to the same view.
      RelativeLayout mainFrameLayout = (RelativeLayout) rootView;

      // Reached only when all twenty lookups above found their view.
      return new FragmentStudyMouthCalendarBinding((RelativeLayout) rootView, mCalendarView,
          mImageViewCrying1, mImageViewCrying2, mImageViewLeft, mImageViewRight, mImageViewSmiling,
          mLinearLayout1, mRelativeLayout, mTextBottom1, mTextTop1, mTextTop2, mTextView1,
          mTextView2, mTextView3, mTextView4, mTextView5, mTextView6, mTextView7, mTextViewReset,
          mTextViewYearOrMouth, mainFrameLayout);
    }
    // getResourceName turns the int id into its full name, such as
    // "com.tellatec.talnonor:id/mTextTop1", so the message names the view instead of a number.
    // Only the first miss in check order is reported: if both mTextView3 and mTextViewReset are
    // absent, the message names mTextView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
