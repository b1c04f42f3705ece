/*
 * Holds the three views of the setting preview dialog layout, looked up once by id in bind.
 * getRoot returns the root FrameLayout.
 */
package com.baijiayun.live.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.live.ui.R;

/** Binds bjy_fragment_setting_preview_dialog: the settings page's container and the close icon. */
public final class BjyFragmentSettingPreviewDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout settingContainer;

  @NonNull
  public final ImageView closeIv;

  /**
   * The fields are final, so a binding stays tied to the views it was built with.
   */
  public BjyFragmentSettingPreviewDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout settingContainer, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.settingContainer = settingContainer;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyFragmentSettingPreviewDialogBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or the cast throws ClassCastException. Each child is found
    // by its id under that root.
    return new BjyFragmentSettingPreviewDialogBinding((FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.setting_container),
        ViewBindings.findChildViewById(rootView, R.id.close_iv));
  }
}
