/*
 * Holds typed references to the views of the view_speech_follow layout, so callers reach them
 * without their own findViewById calls. Either inflate builds the layout and hands its root to
 * bind, or a caller passes an already inflated root straight to bind. bind looks up the fifteen
 * required children by ID in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws, so each public field of a finished binding is non-null. An instance holds
 * nothing but these final references and has no setup step or call order of its own.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.view.CountdownRingView;

public final class ViewSpeechFollowBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot. bind casts the view it receives to RelativeLayout,
   * so a root of any other class fails with ClassCastException when the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideFinger;

  @NonNull
  public final CountdownRingView recordI;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ImageView speakerK;

  @NonNull
  public final ImageView speechAvatarIv;

  @NonNull
  public final ImageView speechBackIv;

  @NonNull
  public final ImageView speechCoverIv;

  @NonNull
  public final RelativeLayout speechFbRl;

  @NonNull
  public final RelativeLayout speechImgFl;

  @NonNull
  public final ImageView speechImgIv;

  @NonNull
  public final ImageView speechNextIv;

  @NonNull
  public final ImageView speechNextIv2;

  @NonNull
  public final ImageView speechReRecordIv;

  @NonNull
  public final ImageView speechSpeakerIv;

  @NonNull
  public final TextView speechTxt;

  /**
   * Private, so instances come only from bind, which has already rejected any null child; the
   * constructor just stores what it is given.
   */
  private ViewSpeechFollowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideFinger,
      @NonNull CountdownRingView recordI, @NonNull RelativeLayout rlBottom,
      @NonNull ImageView speakerK, @NonNull ImageView speechAvatarIv,
      @NonNull ImageView speechBackIv, @NonNull ImageView speechCoverIv,
      @NonNull RelativeLayout speechFbRl, @NonNull RelativeLayout speechImgFl,
      @NonNull ImageView speechImgIv, @NonNull ImageView speechNextIv,
      @NonNull ImageView speechNextIv2, @NonNull ImageView speechReRecordIv,
      @NonNull ImageView speechSpeakerIv, @NonNull TextView speechTxt) {
    this.rootView = rootView;
    this.guideFinger = guideFinger;
    this.recordI = recordI;
    this.rlBottom = rlBottom;
    this.speakerK = speakerK;
    this.speechAvatarIv = speechAvatarIv;
    this.speechBackIv = speechBackIv;
    this.speechCoverIv = speechCoverIv;
    this.speechFbRl = speechFbRl;
    this.speechImgFl = speechImgFl;
    this.speechImgIv = speechImgIv;
    this.speechNextIv = speechNextIv;
    this.speechNextIv2 = speechNextIv2;
    this.speechReRecordIv = speechReRecordIv;
    this.speechSpeakerIv = speechSpeakerIv;
    this.speechTxt = speechTxt;
  }

  /**
   * Returns the same view bind received, typed as RelativeLayout; this is what a caller adds to a
   * window or container to show the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout attributes are not applied and the caller must attach the root itself.
   */
  @NonNull
  public static ViewSpeechFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeechFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent is passed only so it can build layout
    // params, and the view is added by hand below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_speech_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup the resource ID is stored in id, so when a lookup returns null the break
   * leaves id naming exactly that view. For example, if every child down to speech_speaker_iv is
   * found but speech_txt is absent, id holds R.id.speech_txt and the message ends with its name in
   * the package:id/entry form that getResourceName returns. The generic result of each lookup is
   * cast to its local's type, so a view of the wrong class fails there.
   */
  @NonNull
  public static ViewSpeechFollowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out of the block and report its ID.
    int id;
    missingId: {
      id = R.id.guide_finger;
      ImageView guideFinger = ViewBindings.findChildViewById(rootView, id);
      if (guideFinger == null) {
        break missingId;
      }

      id = R.id.record_i;
      CountdownRingView recordI = ViewBindings.findChildViewById(rootView, id);
      if (recordI == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.speaker_k;
      ImageView speakerK = ViewBindings.findChildViewById(rootView, id);
      if (speakerK == null) {
        break missingId;
      }

      id = R.id.speech_avatar_iv;
      ImageView speechAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (speechAvatarIv == null) {
        break missingId;
      }

      id = R.id.speech_back_iv;
      ImageView speechBackIv = ViewBindings.findChildViewById(rootView, id);
      if (speechBackIv == null) {
        break missingId;
      }

      id = R.id.speech_cover_iv;
      ImageView speechCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (speechCoverIv == null) {
        break missingId;
      }

      id = R.id.speech_fb_rl;
      RelativeLayout speechFbRl = ViewBindings.findChildViewById(rootView, id);
      if (speechFbRl == null) {
        break missingId;
      }

      id = R.id.speech_img_fl;
      RelativeLayout speechImgFl = ViewBindings.findChildViewById(rootView, id);
      if (speechImgFl == null) {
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

      id = R.id.speech_speaker_iv;
      ImageView speechSpeakerIv = ViewBindings.findChildViewById(rootView, id);
      if (speechSpeakerIv == null) {
        break missingId;
      }

      id = R.id.speech_txt;
      TextView speechTxt = ViewBindings.findChildViewById(rootView, id);
      if (speechTxt == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. Several arguments share a type, so a swapped pair would
      // still compile; keep this order matching the constructor's parameters.
      return new ViewSpeechFollowBinding((RelativeLayout) rootView, guideFinger, recordI, rlBottom,
          speakerK, speechAvatarIv, speechBackIv, speechCoverIv, speechFbRl, speechImgFl,
          speechImgIv, speechNextIv, speechNextIv2, speechReRecordIv, speechSpeakerIv, speechTxt);
    }
    // Reached only through a break, so id always holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
