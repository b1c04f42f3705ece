/*
 * Holds typed references to the CommonHeaderView and the ImageView inside the
 * activity_video_introduction layout, whose root is a ConstraintLayout. Inflating goes through
 * either inflate method and then bind. bind resolves each child by id in field order and throws as
 * soon as one is absent, so a returned holder always carries both views.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.videobusiness.R;

public final class ActivityVideoIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderView aboutHeader;

  @NonNull
  public final ImageView videoIntroductionImage;

  private ActivityVideoIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderView aboutHeader, @NonNull ImageView videoIntroductionImage) {
    this.rootView = rootView;
    this.aboutHeader = aboutHeader;
    this.videoIntroductionImage = videoIntroductionImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching is requested, so it returns the layout root
    // rather than the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_video_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if about_header is found but video_introduction_image is not, the second break
    // leaves id at R.id.video_introduction_image. getResourceName then renders it as
    // package:id/video_introduction_image for the message.
    missingId: {
      id = R.id.about_header;
      CommonHeaderView aboutHeader = (CommonHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader == null) {
        break missingId;
      }

      id = R.id.video_introduction_image;
      ImageView videoIntroductionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoIntroductionImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both lookups and only then fails here with
      // ClassCastException.
      return new ActivityVideoIntroductionBinding((ConstraintLayout) rootView, aboutHeader,
          videoIntroductionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
