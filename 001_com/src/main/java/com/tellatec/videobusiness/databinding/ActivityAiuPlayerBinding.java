/*
 * Gives typed access to the three views of the activity_aiu_player layout. inflate builds the tree
 * detached, attaches it to parent only when asked, and hands it to bind. bind looks up each child
 * by id and either returns a binding holding all three or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.view.AiuNoteView;
import com.alvobex.videoliveui.CommonVideoPlayerUi;

public final class ActivityAiuPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AiuNoteView aiuNoteView;

  @NonNull
  public final FrameLayout mAIVideoRemind;

  @NonNull
  public final CommonVideoPlayerUi videoUi;

  /**
   * Private; bind creates instances only after checking each view, so the fields can be non-null.
   */
  private ActivityAiuPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AiuNoteView aiuNoteView, @NonNull FrameLayout mAIVideoRemind,
      @NonNull CommonVideoPlayerUi videoUi) {
    this.rootView = rootView;
    this.aiuNoteView = aiuNoteView;
    this.mAIVideoRemind = mAIVideoRemind;
    this.videoUi = videoUi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiuPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiuPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. attachToParent decides whether addView runs below,
    // and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_aiu_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiuPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id naming the absent view, so the three checks stop at the
    // first missing one.
    missingId: {
      id = R.id.aiu_note_view;
      AiuNoteView aiuNoteView = ViewBindings.findChildViewById(rootView, id);
      if (aiuNoteView == null) {
        break missingId;
      }

      id = R.id.mAIVideoRemind;
      FrameLayout mAIVideoRemind = ViewBindings.findChildViewById(rootView, id);
      if (mAIVideoRemind == null) {
        break missingId;
      }

      id = R.id.video_ui;
      CommonVideoPlayerUi videoUi = ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityAiuPlayerBinding((RelativeLayout) rootView, aiuNoteView, mAIVideoRemind,
          videoUi);
    }
    // Resource name of the missing id, used so the error names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
