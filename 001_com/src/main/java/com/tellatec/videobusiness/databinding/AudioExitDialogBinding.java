/*
 * Wraps the audio_exit_dialog layout, whose root is a LinearLayout, and exposes its two TextViews
 * as typed fields. inflate builds the tree and passes it to bind, which looks up
 * audio_exit_dialog_left and then audio_exit_dialog_right. bind either returns a complete binding
 * or throws an error naming the first id it could not find.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class AudioExitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioExitDialogLeft;

  @NonNull
  public final TextView audioExitDialogRight;

  private AudioExitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioExitDialogLeft, @NonNull TextView audioExitDialogRight) {
    this.rootView = rootView;
    this.audioExitDialogLeft = audioExitDialogLeft;
    this.audioExitDialogRight = audioExitDialogRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, even on request, so bind receives the dialog's own root.
    // parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.audio_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioExitDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // If both ids are absent, only audio_exit_dialog_left is reported, because the block stops
      // at the first miss.
      id = R.id.audio_exit_dialog_left;
      TextView audioExitDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (audioExitDialogLeft == null) {
        break missingId;
      }

      id = R.id.audio_exit_dialog_right;
      TextView audioExitDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (audioExitDialogRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if both
      // children were found.
      return new AudioExitDialogBinding((LinearLayout) rootView, audioExitDialogLeft,
          audioExitDialogRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
