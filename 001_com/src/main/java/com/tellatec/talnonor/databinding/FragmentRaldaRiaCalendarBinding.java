/*
 * Builds a typed holder for the views of the fragment_study_home_calendar layout. inflate turns
 * the layout into a view tree and hands its root to bind. bind finds six required children by id
 * and wraps them, with the root, in an immutable instance. The root must be a RelativeLayout and
 * is exposed both through getRoot and as mainFrameLayout. A missing child stops binding with a
 * NullPointerException naming the first absent id in lookup order, so callers get either every
 * field non-null or no instance.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R$id;
import com.tellatec.talnonor.R$layout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentRaldaRiaCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarLayout mCalendarLayout;

  @NonNull
  public final CalendarView mCalendarView;

  @NonNull
  public final FrameLayout mFrameLayoutLeft;

  @NonNull
  public final FrameLayout mFrameLayoutRight;

  @NonNull
  public final ImageView mImageViewLeft;

  @NonNull
  public final ImageView mImageViewRight;

  /**
   * Same object as rootView: bind casts the root again instead of searching for a child, so no id
   * lookup or null check applies to it.
   */
  @NonNull
  public final RelativeLayout mainFrameLayout;

  private FragmentRaldaRiaCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarLayout mCalendarLayout, @NonNull CalendarView mCalendarView,
      @NonNull FrameLayout mFrameLayoutLeft, @NonNull FrameLayout mFrameLayoutRight,
      @NonNull ImageView mImageViewLeft, @NonNull ImageView mImageViewRight,
      @NonNull RelativeLayout mainFrameLayout) {
    this.rootView = rootView;
    this.mCalendarLayout = mCalendarLayout;
    this.mCalendarView = mCalendarView;
    this.mFrameLayoutLeft = mFrameLayoutLeft;
    this.mFrameLayoutRight = mFrameLayoutRight;
    this.mImageViewLeft = mImageViewLeft;
    this.mImageViewRight = mImageViewRight;
    this.mainFrameLayout = mainFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaldaRiaCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaldaRiaCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so bind receives this layout's own root rather than the
    // parent. A parent, if given, only lets the inflater build layout params for that root.
    View root = inflater.inflate(R$layout.fragment_study_home_calendar, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException, so attaching
    // needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaldaRiaCalendarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Each lookup sets id before searching, and the first null breaks out of the block and skips
    // the rest. For example, if mCalendarLayout exists but mCalendarView does not, the message
    // names mCalendarView and the frame and image lookups never run.
    missingId: {
      id = R$id.mCalendarLayout;
      CalendarLayout mCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCalendarLayout == null) {
        break missingId;
      }

      id = R$id.mCalendarView;
      CalendarView mCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (mCalendarView == null) {
        break missingId;
      }

      id = R$id.mFrameLayoutLeft;
      FrameLayout mFrameLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutLeft == null) {
        break missingId;
      }

      id = R$id.mFrameLayoutRight;
      FrameLayout mFrameLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayoutRight == null) {
        break missingId;
      }

      id = R$id.mImageViewLeft;
      ImageView mImageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewLeft == null) {
        break missingId;
      }

      id = R$id.mImageViewRight;
      ImageView mImageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewRight == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException rather than the
      // missing-view exception.
      RelativeLayout mainFrameLayout = (RelativeLayout) rootView;

      return new FragmentRaldaRiaCalendarBinding((RelativeLayout) rootView, mCalendarLayout,
          mCalendarView, mFrameLayoutLeft, mFrameLayoutRight, mImageViewLeft, mImageViewRight,
          mainFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
