/*
 * Binds the activity_note_upload layout under a RelativeLayout root: a header view, a note edit
 * field, a tab layout, a recycler view, two count text views, a bottom row and a video-guide view.
 * inflate creates the tree, and bind resolves the eight children in alphabetical order. bind then
 * either builds the binding or throws naming the first id it could not find. The binding keeps the
 * references and nothing else.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.note.ui.widget.NoteEditText;
import com.tellatec.talnonor.note.ui.widget.NoteTabLayout;
import com.tellatec.talnonor.note.ui.widget.NoteUploadVideoGuideView;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityNoteUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NoteEditText noteEditText;

  @NonNull
  public final CommonHeaderView noteHeaderView;

  @NonNull
  public final RecyclerView noteRecyclerView;

  @NonNull
  public final NoteTabLayout noteTabContainer;

  /**
   * noteTvCount is a plain TextView and tvUploadCount an AppCompatTextView. The two count views
   * are told apart by their distinct ids, and each lookup casts to its own declared type.
   */
  @NonNull
  public final TextView noteTvCount;

  @NonNull
  public final NoteUploadVideoGuideView playerVideoGuide;

  @NonNull
  public final AppCompatTextView tvUploadCount;

  /**
   * The eight children follow rootView in field order, and bind must pass them in exactly this
   * order. Views of the same type swapped by mistake would still compile.
   */
  private ActivityNoteUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull NoteEditText noteEditText,
      @NonNull CommonHeaderView noteHeaderView, @NonNull RecyclerView noteRecyclerView,
      @NonNull NoteTabLayout noteTabContainer, @NonNull TextView noteTvCount,
      @NonNull NoteUploadVideoGuideView playerVideoGuide,
      @NonNull AppCompatTextView tvUploadCount) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.noteEditText = noteEditText;
    this.noteHeaderView = noteHeaderView;
    this.noteRecyclerView = noteRecyclerView;
    this.noteTabContainer = noteTabContainer;
    this.noteTvCount = noteTvCount;
    this.playerVideoGuide = playerVideoGuide;
    this.tvUploadCount = tvUploadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root without parent layout params until someone attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can create matching layout params. Leaving
    // attachment to the addView below keeps the returned view as the layout root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_note_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every child lookup runs here, so a missing id surfaces at inflate time, not at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityNoteUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // A failed check jumps past the constructor call to the throw; the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.note_edit_text;
      NoteEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.note_header_view;
      CommonHeaderView noteHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (noteHeaderView == null) {
        break missingId;
      }

      id = R.id.note_recycler_view;
      RecyclerView noteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noteRecyclerView == null) {
        break missingId;
      }

      id = R.id.note_tab_container;
      NoteTabLayout noteTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteTabContainer == null) {
        break missingId;
      }

      id = R.id.note_tv_count;
      TextView noteTvCount = ViewBindings.findChildViewById(rootView, id);
      if (noteTvCount == null) {
        break missingId;
      }

      id = R.id.player_video_guide;
      NoteUploadVideoGuideView playerVideoGuide = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoGuide == null) {
        break missingId;
      }

      id = R.id.tv_upload_count;
      // The view under tv_upload_count must be an AppCompatTextView or a subclass of it. Any other
      // type fails the cast with ClassCastException instead of reaching the missing-id path.
      AppCompatTextView tvUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException after
      // all eight lookups have passed.
      return new ActivityNoteUploadBinding((RelativeLayout) rootView, llBottom, noteEditText,
          noteHeaderView, noteRecyclerView, noteTabContainer, noteTvCount, playerVideoGuide,
          tvUploadCount);
    }
    // For example, if note_header_view is absent, the two earlier lookups pass, id holds
    // R.id.note_header_view, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
