/*
 * Inflates or wraps the activity_splash layout and hands out its views as typed fields. Both
 * inflate overloads end in bind, which finds the image by id and takes the root itself as the
 * FrameLayout. A view the layout lacks ends in a NullPointerException that names its id.
 */
package com.tellatec.banxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.banxue.R;

/**
 * Holds the views of activity_splash. The root FrameLayout is itself splashRoot.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView preloadImage;

  @NonNull
  public final FrameLayout splashRoot;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView preloadImage,
      @NonNull FrameLayout splashRoot) {
    this.rootView = rootView;
    this.preloadImage = preloadImage;
    this.splashRoot = splashRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, so bind
    // always runs on the inflated root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // With attachToParent true the parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found, and
    // the lines below turn it into the resource name for the message.
    missingId: {
      id = R.id.preload_image;
      ImageView preloadImage = ViewBindings.findChildViewById(rootView, id);
      if (preloadImage == null) {
        break missingId;
      }

      // No lookup is needed because splashRoot is the same object as the root; the cast holds only
      // while the layout's root is a FrameLayout.
      FrameLayout splashRoot = (FrameLayout) rootView;

      return new ActivitySplashBinding((FrameLayout) rootView, preloadImage, splashRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
