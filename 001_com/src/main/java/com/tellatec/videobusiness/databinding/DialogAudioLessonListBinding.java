/*
 * Binds the dialog_audio_lesson_list layout, whose LinearLayout root must contain a RecyclerView
 * with the ID audio_list_recyclerView, and exposes that list as a field. inflate builds the tree
 * and passes it to bind, which throws if the list is absent and otherwise builds the binding.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class DialogAudioLessonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView audioListRecyclerView;

  private DialogAudioLessonListBinding(@NonNull LinearLayout rootView,
                                       @NonNull RecyclerView audioListRecyclerView) {
    this.rootView = rootView;
    this.audioListRecyclerView = audioListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below, so bind always gets the layout's
    // root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_audio_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioLessonListBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup breaks out of this block on null, leaving id set to the RecyclerView's ID
    // for the message below.
    missingId: {
      id = R.id.audio_list_recyclerView;
      RecyclerView audioListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioListRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogAudioLessonListBinding((LinearLayout) rootView, audioListRecyclerView);
    }
    // A missing list produces a message ending in "<package>:id/audio_list_recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
