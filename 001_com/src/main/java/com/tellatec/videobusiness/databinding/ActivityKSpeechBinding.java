/*
 * Wraps the activity_k_speech layout, a linear layout root holding four buttons and one EditText.
 * inflate builds the tree and then calls bind, while bind can also take a root inflated elsewhere.
 * bind searches for the five required views in a fixed order and passes them to the private
 * constructor, so every field is set once and never changes afterwards. The first absent view
 * stops binding with a NullPointerException naming its id.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ActivityKSpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ttsCancel;

  @NonNull
  public final Button ttsPause;

  @NonNull
  public final Button ttsPlay;

  @NonNull
  public final Button ttsResume;

  @NonNull
  public final EditText ttsText;

  private ActivityKSpeechBinding(@NonNull LinearLayout rootView, @NonNull Button ttsCancel,
      @NonNull Button ttsPause, @NonNull Button ttsPlay, @NonNull Button ttsResume,
      @NonNull EditText ttsText) {
    this.rootView = rootView;
    this.ttsCancel = ttsCancel;
    this.ttsPause = ttsPause;
    this.ttsPlay = ttsPlay;
    this.ttsResume = ttsResume;
    this.ttsText = ttsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_k_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKSpeechBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order written, and id is set before each, so a break leaves id on the
    // view that failed; for example if tts_cancel, tts_pause and tts_play exist but tts_resume
    // does not, tts_text is never checked and the message names tts_resume.
    missingId: {
      id = R.id.tts_cancel;
      Button ttsCancel = ViewBindings.findChildViewById(rootView, id);
      if (ttsCancel == null) {
        break missingId;
      }

      id = R.id.tts_pause;
      Button ttsPause = ViewBindings.findChildViewById(rootView, id);
      if (ttsPause == null) {
        break missingId;
      }

      id = R.id.tts_play;
      Button ttsPlay = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlay == null) {
        break missingId;
      }

      id = R.id.tts_resume;
      Button ttsResume = ViewBindings.findChildViewById(rootView, id);
      if (ttsResume == null) {
        break missingId;
      }

      id = R.id.tts_text;
      EditText ttsText = ViewBindings.findChildViewById(rootView, id);
      if (ttsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all five children are found, so
      // a wrong root type surfaces as a ClassCastException at this point.
      return new ActivityKSpeechBinding((LinearLayout) rootView, ttsCancel, ttsPause, ttsPlay,
          ttsResume, ttsText);
    }
    // Reached only through a break, so id is the first missing view in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
