/*
 * Binds ds_layout_video_speech, whose views are inflated directly into a required parent. It gives
 * typed access to the permission overlay, the camera and mic icons, the close button, the tips
 * icon, the video texture and the student name. inflate attaches first, then checks nine children
 * inside parent in a fixed order and throws a NullPointerException naming the first one missing.
 * The parent itself becomes the binding's root. The controller layout and the bottom view are
 * checked but not stored, so they are required even though no field exposes them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.live.ui.view.MediaImageView;
import com.sydetra.aiclassroom.live.ui.view.MicroImageView;

/**
 * 视频发言栏
 */
public final class VideoSpeechBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout noPermissionLayout;

  @NonNull
  public final MediaImageView camera;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MicroImageView mic;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final TextureView canvas;

  @NonNull
  public final TextView studentName;

  public VideoSpeechBinding(@NonNull View rootView,
      @NonNull FrameLayout noPermissionLayout, @NonNull MediaImageView camera,
      @NonNull ImageView closeButton, @NonNull MicroImageView mic, @NonNull ImageView tips,
      @NonNull TextureView canvas, @NonNull TextView studentName) {
    this.rootView = rootView;
    this.noPermissionLayout = noPermissionLayout;
    this.camera = camera;
    this.closeButton = closeButton;
    this.mic = mic;
    this.tips = tips;
    this.canvas = canvas;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so every lookup below searches parent
    // rather than a separate root.
    inflater.inflate(R.layout.ds_layout_video_speech, parent);
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cl_videoSpeech_controller;
      ConstraintLayout controller = ViewBindings.findChildViewById(parent, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.fl_videoSpeech_noPermission;
      FrameLayout noPermissionLayout = ViewBindings.findChildViewById(parent, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.iv_videoSpeech_camera;
      MediaImageView camera = ViewBindings.findChildViewById(parent, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_videoSpeech_closeBtn;
      ImageView closeButton = ViewBindings.findChildViewById(parent, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_videoSpeech_mic;
      MicroImageView mic = ViewBindings.findChildViewById(parent, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.iv_videoSpeech_tips;
      ImageView tips = ViewBindings.findChildViewById(parent, id);
      if (tips == null) {
        break missingId;
      }

      // The lookups run in a fixed order. A layout lacking both the mic and the canvas reports
      // iv_videoSpeech_mic, because it is checked first.
      id = R.id.texture_videoSpeech_canvas;
      TextureView canvas = ViewBindings.findChildViewById(parent, id);
      if (canvas == null) {
        break missingId;
      }

      id = R.id.tv_videoSpeech_studentName;
      TextView studentName = ViewBindings.findChildViewById(parent, id);
      if (studentName == null) {
        break missingId;
      }

      // v_videoSpeech_bottom is last in the chain, so a layout missing only this view still fails
      // after all eight earlier lookups succeed.
      id = R.id.v_videoSpeech_bottom;
      View vBottom = ViewBindings.findChildViewById(parent, id);
      if (vBottom == null) {
        break missingId;
      }

      // parent is stored as rootView, so getRoot returns the caller's container, which also holds
      // any children it had before inflation.
      return new VideoSpeechBinding(parent, noPermissionLayout, camera, closeButton, mic, tips,
          canvas, studentName);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
