/*
 * Gives typed access to the views of the view_speech_follow_pad layout, whose set of required
 * children matches the speech-follow binding plus one image, ivBgGroundGlass, which is looked up
 * second. The two inflate methods create the layout from its resource and pass the root on to
 * bind, which can also be called on a root inflated elsewhere. bind checks sixteen children by ID,
 * stops at the first one it cannot find and throws a NullPointerException naming it. Only when
 * every lookup succeeds does it call the private constructor, so no instance ever holds a null
 * view.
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

public final class ViewSpeechFollowPadBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Because bind casts to RelativeLayout, the pad
   * layout's top element must stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideFinger;

  /**
   * The one field this pad binding has beyond the speech-follow binding; it is required like the
   * rest, so a pad layout without iv_bg_ground_glass cannot be bound.
   */
  @NonNull
  public final ImageView ivBgGroundGlass;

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
   * Only bind calls this, after all sixteen lookups have returned non-null views; it performs no
   * checks of its own.
   */
  private ViewSpeechFollowPadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guideFinger, @NonNull ImageView ivBgGroundGlass,
      @NonNull CountdownRingView recordI, @NonNull RelativeLayout rlBottom,
      @NonNull ImageView speakerK, @NonNull ImageView speechAvatarIv,
      @NonNull ImageView speechBackIv, @NonNull ImageView speechCoverIv,
      @NonNull RelativeLayout speechFbRl, @NonNull RelativeLayout speechImgFl,
      @NonNull ImageView speechImgIv, @NonNull ImageView speechNextIv,
      @NonNull ImageView speechNextIv2, @NonNull ImageView speechReRecordIv,
      @NonNull ImageView speechSpeakerIv, @NonNull TextView speechTxt) {
    this.rootView = rootView;
    this.guideFinger = guideFinger;
    this.ivBgGroundGlass = ivBgGroundGlass;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, which leaves placing the root in a
   * container to the caller.
   */
  @NonNull
  public static ViewSpeechFollowPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeechFollowPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true; adding the view
    // happens on the next lines, and a null parent there would throw.
    View root = inflater.inflate(R.layout.view_speech_follow_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, with iv_bg_ground_glass checked right after guide_finger. id is
   * overwritten just before each search, so after a break it still names the child that came back
   * null. If guide_finger exists but iv_bg_ground_glass does not, id keeps
   * R.id.iv_bg_ground_glass, the fourteen later children are never searched, and that name goes
   * into the exception. A child found under the right ID but of another class fails at its typed
   * local instead.
   */
  @NonNull
  public static ViewSpeechFollowPadBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out of the block and report its ID.
    int id;
    missingId: {
      id = R.id.guide_finger;
      ImageView guideFinger = ViewBindings.findChildViewById(rootView, id);
      if (guideFinger == null) {
        break missingId;
      }

      id = R.id.iv_bg_ground_glass;
      ImageView ivBgGroundGlass = ViewBindings.findChildViewById(rootView, id);
      if (ivBgGroundGlass == null) {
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

      // Every child is present at this point. The order of arguments has to follow the constructor
      // exactly, since many are ImageViews and a mix-up would not be caught at compile time.
      return new ViewSpeechFollowPadBinding((RelativeLayout) rootView, guideFinger,
          ivBgGroundGlass, recordI, rlBottom, speakerK, speechAvatarIv, speechBackIv, speechCoverIv,
          speechFbRl, speechImgFl, speechImgIv, speechNextIv, speechNextIv2, speechReRecordIv,
          speechSpeakerIv, speechTxt);
    }
    // getResourceName turns the stored int into a readable name, so the error shows which ID was
    // missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
