/*
 * Binds the dialog_calendar layout, a ScrollView root holding a close icon, a linear container, a
 * SimpleCalendarView and top and bottom text views. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and hands it to bind, which resolves the five children in a
 * fixed order and stops at the first one missing.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.plan.ui.view.SimpleCalendarView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView mImageViewClose;

  @NonNull
  public final LinearLayout mLinearLayout;

  /**
   * The layout view at mSimpleCalendarView must be this custom type, since bind assigns the lookup
   * result to a SimpleCalendarView variable.
   */
  @NonNull
  public final SimpleCalendarView mSimpleCalendarView;

  @NonNull
  public final TextView mTextTop;

  @NonNull
  public final TextView mTextViewBottom;

  private DialogCalendarBinding(@NonNull ScrollView rootView, @NonNull ImageView mImageViewClose,
      @NonNull LinearLayout mLinearLayout, @NonNull SimpleCalendarView mSimpleCalendarView,
      @NonNull TextView mTextTop, @NonNull TextView mTextViewBottom) {
    this.rootView = rootView;
    this.mImageViewClose = mImageViewClose;
    this.mLinearLayout = mLinearLayout;
    this.mSimpleCalendarView = mSimpleCalendarView;
    this.mTextTop = mTextTop;
    this.mTextViewBottom = mTextViewBottom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root instead of the parent; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // The order of lookups decides which id is reported: if both mTextTop and mTextViewBottom are
    // absent, the message names mTextTop, because the block exits at the first null.
    missingId: {
      id = R.id.mImageViewClose;
      ImageView mImageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewClose == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.mSimpleCalendarView;
      SimpleCalendarView mSimpleCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (mSimpleCalendarView == null) {
        break missingId;
      }

      id = R.id.mTextTop;
      TextView mTextTop = ViewBindings.findChildViewById(rootView, id);
      if (mTextTop == null) {
        break missingId;
      }

      id = R.id.mTextViewBottom;
      TextView mTextViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewBottom == null) {
        break missingId;
      }

      // Only after all five children resolve does the root get cast; a root that is not a
      // ScrollView throws ClassCastException.
      return new DialogCalendarBinding((ScrollView) rootView, mImageViewClose, mLinearLayout,
          mSimpleCalendarView, mTextTop, mTextViewBottom);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
