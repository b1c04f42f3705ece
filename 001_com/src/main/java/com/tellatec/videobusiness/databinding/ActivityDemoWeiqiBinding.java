/*
 * Wraps the activity_demo_weiqi layout, a relative layout root holding an ImageFilterView and a
 * WeiQiView. inflate builds the tree and then calls bind, while bind can also take an already
 * inflated root. bind searches for the two required views in order and only builds the binding
 * when both exist, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.view.WeiQiView;

public final class ActivityDemoWeiqiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView goTextTv;

  @NonNull
  public final WeiQiView goView;

  private ActivityDemoWeiqiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView goTextTv, @NonNull WeiQiView goView) {
    this.rootView = rootView;
    this.goTextTv = goTextTv;
    this.goView = goView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoWeiqiBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoWeiqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_demo_weiqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoWeiqiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If go_text_tv is missing, go_view is never searched and the message names go_text_tv.
    missingId: {
      id = R.id.go_text_tv;
      ImageFilterView goTextTv = ViewBindings.findChildViewById(rootView, id);
      if (goTextTv == null) {
        break missingId;
      }

      id = R.id.go_view;
      WeiQiView goView = ViewBindings.findChildViewById(rootView, id);
      if (goView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after both children are found.
      return new ActivityDemoWeiqiBinding((RelativeLayout) rootView, goTextTv, goView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
