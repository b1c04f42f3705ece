/*
 * Binds the views of the include_note_upload_player_video layout to typed fields. inflate builds
 * the tree and hands its root to bind, which looks up seven children by id in order and builds an
 * instance only when every one is found. The FrameLayout root is exposed both through getRoot and
 * as flFlBg.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.note.ui.widget.NoteUploadMediaPlayeView;

public final class IncludeNoteUploadPlayerVideoBinding implements ViewBinding {
  /**
   * Same object as flFlBg, since bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbTip;

  /**
   * Filled by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final FrameLayout flFlBg;

  @NonNull
  public final FrameLayout flReplay;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView mIvReplay;

  @NonNull
  public final NoteUploadMediaPlayeView mMediaPlayerView;

  /**
   * Typed as ConstraintLayout, so the view with id mRelativeLayout must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mRelativeLayout;

  @NonNull
  public final TextView tvGotoCamera;

  private IncludeNoteUploadPlayerVideoBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbTip,
      @NonNull FrameLayout flFlBg, @NonNull FrameLayout flReplay, @NonNull LinearLayout llBg,
      @NonNull TextView mIvReplay, @NonNull NoteUploadMediaPlayeView mMediaPlayerView,
      @NonNull ConstraintLayout mRelativeLayout, @NonNull TextView tvGotoCamera) {
    this.rootView = rootView;
    this.cbTip = cbTip;
    this.flFlBg = flFlBg;
    this.flReplay = flReplay;
    this.llBg = llBg;
    this.mIvReplay = mIvReplay;
    this.mMediaPlayerView = mMediaPlayerView;
    this.mRelativeLayout = mRelativeLayout;
    this.tvGotoCamera = tvGotoCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoteUploadPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws; with false the caller
   * adds getRoot() itself.
   */
  @NonNull
  public static IncludeNoteUploadPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the next step, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.include_note_upload_player_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoteUploadPlayerVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // A miss breaks out of this block with id still naming the missing view, and success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cb_tip;
      CheckBox cbTip = ViewBindings.findChildViewById(rootView, id);
      if (cbTip == null) {
        break missingId;
      }

      // The root is cast rather than searched, since findChildViewById looks only below it; it
      // sits between lookups but needs no null check because rootView is non-null.
      FrameLayout flFlBg = (FrameLayout) rootView;

      id = R.id.flReplay;
      FrameLayout flReplay = ViewBindings.findChildViewById(rootView, id);
      if (flReplay == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.mIvReplay;
      TextView mIvReplay = ViewBindings.findChildViewById(rootView, id);
      if (mIvReplay == null) {
        break missingId;
      }

      id = R.id.mMediaPlayerView;
      NoteUploadMediaPlayeView mMediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mMediaPlayerView == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout;
      ConstraintLayout mRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_goto_camera;
      TextView tvGotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoCamera == null) {
        break missingId;
      }

      return new IncludeNoteUploadPlayerVideoBinding((FrameLayout) rootView, cbTip, flFlBg, flReplay,
          llBg, mIvReplay, mMediaPlayerView, mRelativeLayout, tvGotoCamera);
    }
    // With cb_tip and ll_bg both absent, the message names only cb_tip, the first in check order,
    // as in a name ending "id/cb_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
