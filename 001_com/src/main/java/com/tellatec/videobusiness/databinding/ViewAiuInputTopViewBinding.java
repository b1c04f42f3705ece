/*
 * Gives typed access to six children of a layout rooted at a RelativeLayout: a FrameLayout, a
 * nested RelativeLayout, an EditText and three TextViews. The inflate overloads inflate the layout
 * and hand the root to bind. bind resolves every child in a fixed order before it calls the
 * private constructor, so each field is set once and is never null in a built instance.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ViewAiuInputTopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mTeacherSpeak;

  @NonNull
  public final RelativeLayout topLl;

  @NonNull
  public final TextView topViewCommitTv;

  @NonNull
  public final EditText topViewEt;

  @NonNull
  public final TextView topViewLeftTv;

  @NonNull
  public final TextView topViewWordNumber;

  private ViewAiuInputTopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mTeacherSpeak, @NonNull RelativeLayout topLl,
      @NonNull TextView topViewCommitTv, @NonNull EditText topViewEt,
      @NonNull TextView topViewLeftTv, @NonNull TextView topViewWordNumber) {
    this.rootView = rootView;
    this.mTeacherSpeak = mTeacherSpeak;
    this.topLl = topLl;
    this.topViewCommitTv = topViewCommitTv;
    this.topViewEt = topViewEt;
    this.topViewLeftTv = topViewLeftTv;
    this.topViewWordNumber = topViewWordNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiuInputTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back with no parent, and adding it to a
    // hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiuInputTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can make matching layout params, and attaching is
    // done just below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_aiu_input_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiuInputTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the failed
    // child. For example, if mTeacherSpeak and top_ll resolve but top_view_commit_tv does not, the
    // exception names top_view_commit_tv, and top_view_et and the IDs after it are never searched.
    missingId: {
      id = R.id.mTeacherSpeak;
      // findChildViewById is generic, so the target type comes from this assignment. A view of
      // another type under this ID throws ClassCastException here, not the missing-ID exception.
      FrameLayout mTeacherSpeak = ViewBindings.findChildViewById(rootView, id);
      if (mTeacherSpeak == null) {
        break missingId;
      }

      id = R.id.top_ll;
      RelativeLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.top_view_commit_tv;
      TextView topViewCommitTv = ViewBindings.findChildViewById(rootView, id);
      if (topViewCommitTv == null) {
        break missingId;
      }

      id = R.id.top_view_et;
      EditText topViewEt = ViewBindings.findChildViewById(rootView, id);
      if (topViewEt == null) {
        break missingId;
      }

      id = R.id.top_view_left_tv;
      TextView topViewLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (topViewLeftTv == null) {
        break missingId;
      }

      id = R.id.top_view_word_number;
      TextView topViewWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (topViewWordNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast needs the layout root to be a
      // RelativeLayout.
      return new ViewAiuInputTopViewBinding((RelativeLayout) rootView, mTeacherSpeak, topLl,
          topViewCommitTv, topViewEt, topViewLeftTv, topViewWordNumber);
    }
    // getResourceName converts the numeric id into its resource name, and it runs only when a
    // lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
