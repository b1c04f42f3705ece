/*
 * Wraps a layout whose root is a FrameLayout and whose binding holds no child fields, only the
 * root. Both inflate overloads end in bind, which checks the view for null and casts it.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tellatec.videobusiness.R;


public final class ViewAiuDanmuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewAiuDanmuBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiuDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiuDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_aiu_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiuDanmuBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. A null argument would pass the cast and
    // give a binding with a null root, so it is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAiuDanmuBinding((FrameLayout) rootView);
  }
}
