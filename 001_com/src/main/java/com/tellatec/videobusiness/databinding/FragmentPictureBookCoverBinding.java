/*
 * Inflates or wraps the fragment_picture_book_cover layout and binds three required views, two
 * ImageViews and one TextView, under a RelativeLayout root. Both inflate overloads funnel into
 * bind, which either returns an instance with all three fields set or throws, naming the first
 * view it could not find.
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

public final class FragmentPictureBookCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentPictureBookBack;

  @NonNull
  public final ImageView fragmentPictureBookBgIv;

  @NonNull
  public final TextView fragmentPictureBookTvNextAnimation;

  private FragmentPictureBookCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentPictureBookBack, @NonNull ImageView fragmentPictureBookBgIv,
      @NonNull TextView fragmentPictureBookTvNextAnimation) {
    this.rootView = rootView;
    this.fragmentPictureBookBack = fragmentPictureBookBack;
    this.fragmentPictureBookBgIv = fragmentPictureBookBgIv;
    this.fragmentPictureBookTvNextAnimation = fragmentPictureBookTvNextAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBookCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_picture_book_cover, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBookCoverBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    // Checks back, then bg_iv, then tv_next_animation; if the first two are both missing, only
    // back is reported.
    missingId: {
      id = R.id.fragment_picture_book_back;
      ImageView fragmentPictureBookBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookBack == null) {
        break missingId;
      }

      id = R.id.fragment_picture_book_bg_iv;
      ImageView fragmentPictureBookBgIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookBgIv == null) {
        break missingId;
      }

      id = R.id.fragment_picture_book_tv_next_animation;
      TextView fragmentPictureBookTvNextAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPictureBookTvNextAnimation == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all three views are found.
      return new FragmentPictureBookCoverBinding((RelativeLayout) rootView,
          fragmentPictureBookBack, fragmentPictureBookBgIv, fragmentPictureBookTvNextAnimation);
    }
    // The resource name of the unmatched id is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
