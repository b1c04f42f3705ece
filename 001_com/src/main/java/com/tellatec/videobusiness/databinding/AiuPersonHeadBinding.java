/*
 * Binds the aiu_person_head layout, a RelativeLayout root with four AppCompatImageView children,
 * to typed final fields. The inflate methods inflate that layout and pass its root to bind. bind
 * looks the four images up in order and throws on the first absent one. It then stores the root
 * twice: as rootView and as topPersonListLayout.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class AiuPersonHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView mBottomImage;

  @NonNull
  public final AppCompatImageView mHeadImage;

  @NonNull
  public final AppCompatImageView mHeadImageBorder;

  @NonNull
  public final AppCompatImageView mMaskImage;

  /**
   * Not a child view: bind fills it with the root itself, so it and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout topPersonListLayout;

  private AiuPersonHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView mBottomImage, @NonNull AppCompatImageView mHeadImage,
      @NonNull AppCompatImageView mHeadImageBorder, @NonNull AppCompatImageView mMaskImage,
      @NonNull RelativeLayout topPersonListLayout) {
    this.rootView = rootView;
    this.mBottomImage = mBottomImage;
    this.mHeadImage = mHeadImage;
    this.mHeadImageBorder = mHeadImageBorder;
    this.mMaskImage = mMaskImage;
    this.topPersonListLayout = topPersonListLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiuPersonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiuPersonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does. With attachToParent true and a
    // null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.aiu_person_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiuPersonHeadBinding bind(@NonNull View rootView) {
    int id;
    // Example: if mBottomImage and mHeadImage are found but mHeadImageBorder is not, the third
    // break leaves id at R.id.mHeadImageBorder. mMaskImage is never looked up, and the message
    // names mHeadImageBorder.
    missingId: {
      id = R.id.mBottomImage;
      AppCompatImageView mBottomImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mBottomImage == null) {
        break missingId;
      }

      id = R.id.mHeadImage;
      AppCompatImageView mHeadImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mHeadImage == null) {
        break missingId;
      }

      id = R.id.mHeadImageBorder;
      AppCompatImageView mHeadImageBorder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mHeadImageBorder == null) {
        break missingId;
      }

      id = R.id.mMaskImage;
      AppCompatImageView mMaskImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mMaskImage == null) {
        break missingId;
      }

      // No lookup is needed because this is the root. The cast comes after the four lookups, so a
      // non-RelativeLayout root throws ClassCastException only once all images were found.
      RelativeLayout topPersonListLayout = (RelativeLayout) rootView;

      return new AiuPersonHeadBinding((RelativeLayout) rootView, mBottomImage, mHeadImage,
          mHeadImageBorder, mMaskImage, topPersonListLayout);
    }
    // Reached only by a break, with id still set to the image that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
