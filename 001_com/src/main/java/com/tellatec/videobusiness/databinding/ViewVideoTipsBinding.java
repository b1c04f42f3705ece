/*
 * Holds typed references into the view_video_tips layout: the root view and its MediaPlayerView
 * child. bind looks up that child under an existing root and throws if it is absent. inflate adds
 * the layout's views directly into the given parent and then binds with the parent as root.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.utils.MediaPlayerView;

import java.util.Objects;

public final class ViewVideoTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MediaPlayerView mpView;

  private ViewVideoTipsBinding(@NonNull View rootView, @NonNull MediaPlayerView mpView) {
    this.rootView = rootView;
    this.mpView = mpView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of the labeled block skips the return, so a missing child always reaches the
    // throw below with id still set.
    missingId: {
      id = R.id.mp_view;
      MediaPlayerView mpView = ViewBindings.findChildViewById(rootView, id);
      if (mpView == null) {
        break missingId;
      }

      return new ViewVideoTipsBinding(rootView, mpView);
    }
    // The exception message names the missing resource rather than only its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewVideoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a separate inflated root.
    inflater.inflate(R.layout.view_video_tips, parent);
    return bind(parent);
  }
}
