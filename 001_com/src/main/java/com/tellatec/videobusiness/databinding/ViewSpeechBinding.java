/*
 * Holds typed references to thirteen child views of the view_speech layout, including a
 * CountdownRingView, and to its RelativeLayout root. inflate builds the layout and passes its root
 * to bind. bind looks up each id in field order and fills the private constructor once all
 * thirteen are found. getRoot returns the same root typed as RelativeLayout.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.view.CountdownRingView;

public final class ViewSpeechBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideFinger;

  @NonNull
  public final CountdownRingView recordI;

  @NonNull
  public final ImageView speakerI;

  @NonNull
  public final ImageView speakerK;

  @NonNull
  public final ImageView speechBackIv;

  @NonNull
  public final ImageView speechFbImg;

  @NonNull
  public final LinearLayout speechFbRl;

  @NonNull
  public final ImageView speechFbSpeakerIv;

  @NonNull
  public final ImageView speechImgIv;

  @NonNull
  public final ImageView speechNextIv;

  @NonNull
  public final ImageView speechNextIv2;

  @NonNull
  public final ImageView speechReRecordIv;

  @NonNull
  public final TextView speechTxt;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the parameter order must match bind's final call.
   */
  private ViewSpeechBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideFinger,
      @NonNull CountdownRingView recordI, @NonNull ImageView speakerI, @NonNull ImageView speakerK,
      @NonNull ImageView speechBackIv, @NonNull ImageView speechFbImg,
      @NonNull LinearLayout speechFbRl, @NonNull ImageView speechFbSpeakerIv,
      @NonNull ImageView speechImgIv, @NonNull ImageView speechNextIv,
      @NonNull ImageView speechNextIv2, @NonNull ImageView speechReRecordIv,
      @NonNull TextView speechTxt) {
    this.rootView = rootView;
    this.guideFinger = guideFinger;
    this.recordI = recordI;
    this.speakerI = speakerI;
    this.speakerK = speakerK;
    this.speechBackIv = speechBackIv;
    this.speechFbImg = speechFbImg;
    this.speechFbRl = speechFbRl;
    this.speechFbSpeakerIv = speechFbSpeakerIv;
    this.speechImgIv = speechImgIv;
    this.speechNextIv = speechNextIv;
    this.speechNextIv2 = speechNextIv2;
    this.speechReRecordIv = speechReRecordIv;
    this.speechTxt = speechTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes yield no layout params,
   * and the caller must add the returned root itself.
   */
  @NonNull
  public static ViewSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned value the layout
    // root; attaching inside inflate would hand parent to bind instead.
    View root = inflater.inflate(R.layout.view_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeechBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order, and the first null breaks out with id still set. For
    // example, if everything through speech_fb_rl exists but speech_fb_speaker_iv does not, the
    // eighth check breaks, and the last five ids are never searched.
    missingId: {
      id = R.id.guide_finger;
      ImageView guideFinger = ViewBindings.findChildViewById(rootView, id);
      if (guideFinger == null) {
        break missingId;
      }

      id = R.id.record_i;
      // recordI must be a CountdownRingView; the generic lookup casts on assignment, so a view of
      // another class with this id throws ClassCastException instead of reaching the missing-id
      // message.
      CountdownRingView recordI = ViewBindings.findChildViewById(rootView, id);
      if (recordI == null) {
        break missingId;
      }

      id = R.id.speaker_i;
      ImageView speakerI = ViewBindings.findChildViewById(rootView, id);
      if (speakerI == null) {
        break missingId;
      }

      id = R.id.speaker_k;
      ImageView speakerK = ViewBindings.findChildViewById(rootView, id);
      if (speakerK == null) {
        break missingId;
      }

      id = R.id.speech_back_iv;
      ImageView speechBackIv = ViewBindings.findChildViewById(rootView, id);
      if (speechBackIv == null) {
        break missingId;
      }

      id = R.id.speech_fb_img;
      ImageView speechFbImg = ViewBindings.findChildViewById(rootView, id);
      if (speechFbImg == null) {
        break missingId;
      }

      id = R.id.speech_fb_rl;
      LinearLayout speechFbRl = ViewBindings.findChildViewById(rootView, id);
      if (speechFbRl == null) {
        break missingId;
      }

      id = R.id.speech_fb_speaker_iv;
      ImageView speechFbSpeakerIv = ViewBindings.findChildViewById(rootView, id);
      if (speechFbSpeakerIv == null) {
        break missingId;
      }

      id = R.id.speech_img_iv;
      ImageView speechImgIv = ViewBindings.findChildViewById(rootView, id);
      if (speechImgIv == null) {
        break missingId;
      }

      id = R.id.speech_next_iv;
      ImageView speechNextIv = ViewBindings.findChildViewById(rootView, id);
      if (speechNextIv == null) {
        break missingId;
      }

      // speech_next_iv2 is a required id separate from speech_next_iv; both must exist in the
      // layout or binding fails.
      id = R.id.speech_next_iv2;
      ImageView speechNextIv2 = ViewBindings.findChildViewById(rootView, id);
      if (speechNextIv2 == null) {
        break missingId;
      }

      id = R.id.speech_re_record_iv;
      ImageView speechReRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (speechReRecordIv == null) {
        break missingId;
      }

      id = R.id.speech_txt;
      TextView speechTxt = ViewBindings.findChildViewById(rootView, id);
      if (speechTxt == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters, so both must change together when a
      // view is added.
      return new ViewSpeechBinding((RelativeLayout) rootView, guideFinger, recordI, speakerI,
          speakerK, speechBackIv, speechFbImg, speechFbRl, speechFbSpeakerIv, speechImgIv,
          speechNextIv, speechNextIv2, speechReRecordIv, speechTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example a name ending in id/speech_txt when only
    // the last view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
