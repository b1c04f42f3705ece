/*
 * Holds typed references to eleven children of a layout rooted at a RelativeLayout. One of them,
 * online_layout, is wrapped in its own TopLeftOnlineLayoutBinding rather than kept as a plain
 * view. Both inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * children one at a time in a fixed order and builds the object only after every lookup has
 * succeeded. A caller therefore gets either a fully filled instance or an exception, never a
 * partly filled one.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.view.AiuLineScrollNewView;
import com.tellatec.videobusiness.view.InputSuspensionView;

public final class ViewAiuContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aiuContentLayout;

  @NonNull
  public final RelativeLayout aiuRelay;

  @NonNull
  public final AiuLineScrollNewView aiuScrollLineView;

  @NonNull
  public final ImageView aiuStarGuide1Iv;

  @NonNull
  public final ImageView aiuStarGuide2Iv;

  @NonNull
  public final FrameLayout aiuSubtitleFl;

  @NonNull
  public final TextView aiuSubtitleTv;

  @NonNull
  public final FrameLayout mAIMsgView;

  @NonNull
  public final ImageView noteSwitchImage;

  /**
   * This is a nested binding, so the views inside online_layout are reached through it, as in
   * onlineLayout.onlineCountText, and not through fields of this class.
   */
  @NonNull
  public final TopLeftOnlineLayoutBinding onlineLayout;

  @NonNull
  public final InputSuspensionView viewInputSuspension;

  private ViewAiuContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aiuContentLayout, @NonNull RelativeLayout aiuRelay,
      @NonNull AiuLineScrollNewView aiuScrollLineView, @NonNull ImageView aiuStarGuide1Iv,
      @NonNull ImageView aiuStarGuide2Iv, @NonNull FrameLayout aiuSubtitleFl,
      @NonNull TextView aiuSubtitleTv, @NonNull FrameLayout mAIMsgView,
      @NonNull ImageView noteSwitchImage, @NonNull TopLeftOnlineLayoutBinding onlineLayout,
      @NonNull InputSuspensionView viewInputSuspension) {
    this.rootView = rootView;
    this.aiuContentLayout = aiuContentLayout;
    this.aiuRelay = aiuRelay;
    this.aiuScrollLineView = aiuScrollLineView;
    this.aiuStarGuide1Iv = aiuStarGuide1Iv;
    this.aiuStarGuide2Iv = aiuStarGuide2Iv;
    this.aiuSubtitleFl = aiuSubtitleFl;
    this.aiuSubtitleTv = aiuSubtitleTv;
    this.mAIMsgView = mAIMsgView;
    this.noteSwitchImage = noteSwitchImage;
    this.onlineLayout = onlineLayout;
    this.viewInputSuspension = viewInputSuspension;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiuContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no parent, and the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_aiu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiuContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first one that returns null breaks out with id
    // still holding that ID. Only the earliest missing child is reported, even when several are
    // absent.
    missingId: {
      id = R.id.aiu_content_layout;
      RelativeLayout aiuContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiuContentLayout == null) {
        break missingId;
      }

      id = R.id.aiu_relay;
      RelativeLayout aiuRelay = ViewBindings.findChildViewById(rootView, id);
      if (aiuRelay == null) {
        break missingId;
      }

      id = R.id.aiu_scroll_line_view;
      AiuLineScrollNewView aiuScrollLineView = ViewBindings.findChildViewById(rootView, id);
      if (aiuScrollLineView == null) {
        break missingId;
      }

      id = R.id.aiu_star_guide1_iv;
      ImageView aiuStarGuide1Iv = ViewBindings.findChildViewById(rootView, id);
      if (aiuStarGuide1Iv == null) {
        break missingId;
      }

      id = R.id.aiu_star_guide2_iv;
      ImageView aiuStarGuide2Iv = ViewBindings.findChildViewById(rootView, id);
      if (aiuStarGuide2Iv == null) {
        break missingId;
      }

      id = R.id.aiu_subtitle_fl;
      FrameLayout aiuSubtitleFl = ViewBindings.findChildViewById(rootView, id);
      if (aiuSubtitleFl == null) {
        break missingId;
      }

      id = R.id.aiu_subtitle_tv;
      TextView aiuSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (aiuSubtitleTv == null) {
        break missingId;
      }

      id = R.id.mAIMsgView;
      FrameLayout mAIMsgView = ViewBindings.findChildViewById(rootView, id);
      if (mAIMsgView == null) {
        break missingId;
      }

      id = R.id.note_switch_image;
      ImageView noteSwitchImage = ViewBindings.findChildViewById(rootView, id);
      if (noteSwitchImage == null) {
        break missingId;
      }

      id = R.id.online_layout;
      // This is held as a plain View because only TopLeftOnlineLayoutBinding.bind resolves the
      // typed children inside it.
      View onlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException when head_image or online_count_text
      // is missing under online_layout. That exception goes straight to the caller, so its message
      // names the inner ID, and view_input_suspension is never looked up.
      TopLeftOnlineLayoutBinding binding_onlineLayout = TopLeftOnlineLayoutBinding.bind(onlineLayout);

      id = R.id.view_input_suspension;
      InputSuspensionView viewInputSuspension = ViewBindings.findChildViewById(rootView, id);
      if (viewInputSuspension == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, and it is reached only when all eleven
      // lookups have returned a view.
      return new ViewAiuContentBinding((RelativeLayout) rootView, aiuContentLayout, aiuRelay,
          aiuScrollLineView, aiuStarGuide1Iv, aiuStarGuide2Iv, aiuSubtitleFl, aiuSubtitleTv,
          mAIMsgView, noteSwitchImage, binding_onlineLayout, viewInputSuspension);
    }
    // On the failure path only, getResourceName turns the numeric ID left in id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
