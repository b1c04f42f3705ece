/*
 * Gives typed access to the views of the guide_throw_screen_view layout: a FrameLayout, a text
 * view, two image views and the RelativeLayout root. The root is exposed both through getRoot()
 * and as guideRlRoot. inflate builds the tree and calls bind, which looks up the four children by
 * id in order and throws on the first missing one, so an instance exists only when all of them are
 * found.
 */
package com.tellatec.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.uicomponent.R;

public final class GuideNorreVanViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout guideFl;

  @NonNull
  public final TextView guideIvButton;

  @NonNull
  public final ImageView guideIvGesture;

  @NonNull
  public final AppCompatImageView guideIvRightIcon;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout guideRlRoot;

  private GuideNorreVanViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout guideFl, @NonNull TextView guideIvButton,
      @NonNull ImageView guideIvGesture, @NonNull AppCompatImageView guideIvRightIcon,
      @NonNull RelativeLayout guideRlRoot) {
    this.rootView = rootView;
    this.guideFl = guideFl;
    this.guideIvButton = guideIvButton;
    this.guideIvGesture = guideIvGesture;
    this.guideIvRightIcon = guideIvRightIcon;
    this.guideRlRoot = guideRlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideNorreVanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideNorreVanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is returned; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.guide_throw_screen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideNorreVanViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_fl;
      FrameLayout guideFl = ViewBindings.findChildViewById(rootView, id);
      if (guideFl == null) {
        break missingId;
      }

      id = R.id.guide_iv_button;
      TextView guideIvButton = ViewBindings.findChildViewById(rootView, id);
      if (guideIvButton == null) {
        break missingId;
      }

      id = R.id.guide_iv_gesture;
      ImageView guideIvGesture = ViewBindings.findChildViewById(rootView, id);
      if (guideIvGesture == null) {
        break missingId;
      }

      id = R.id.guide_iv_right_icon;
      // The icon must be an AppCompatImageView or a subclass; a plain ImageView with this id would
      // fail the typed assignment.
      AppCompatImageView guideIvRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideIvRightIcon == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id still holds guide_iv_right_icon here but
      // is no longer needed.
      RelativeLayout guideRlRoot = (RelativeLayout) rootView;

      return new GuideNorreVanViewBinding((RelativeLayout) rootView, guideFl, guideIvButton,
          guideIvGesture, guideIvRightIcon, guideRlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
