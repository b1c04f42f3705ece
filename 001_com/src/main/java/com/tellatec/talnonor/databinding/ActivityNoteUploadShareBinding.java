/*
 * Binds the activity_note_upload_share layout to typed references. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind finds five child views by id and
 * passes them, with the root, to the private constructor. Callers then reach the views through the
 * public final fields and put getRoot() on screen.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityNoteUploadShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose RelativeLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final CommonHeaderView noteHeaderView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvSharePyq;

  @NonNull
  public final TextView tvShareWx;

  private ActivityNoteUploadShareBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull CommonHeaderView noteHeaderView,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvSharePyq, @NonNull TextView tvShareWx) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.noteHeaderView = noteHeaderView;
    this.rlBottom = rlBottom;
    this.tvSharePyq = tvSharePyq;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteUploadShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root element gets no layout parameters from a container,
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteUploadShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root's layout parameters
    // are built for that container. Any attach is done by hand next, so bind gets the inflated
    // root rather than the parent. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_note_upload_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteUploadShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the constructor call and
    // falls through to the error report, with id still holding the id that was not found.
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.note_header_view;
      CommonHeaderView noteHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (noteHeaderView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_share_pyq;
      TextView tvSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; any other type fails here
      // with ClassCastException.
      return new ActivityNoteUploadShareBinding((RelativeLayout) rootView, flFragment,
          noteHeaderView, rlBottom, tvSharePyq, tvShareWx);
    }
    // Example: if fl_fragment is found but note_header_view is not, the second break fires with id
    // set to R.id.note_header_view. The message then names that resource in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
