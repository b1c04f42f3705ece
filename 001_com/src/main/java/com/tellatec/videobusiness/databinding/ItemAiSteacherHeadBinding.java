/*
 * Binds a layout with a LinearLayout root and one required ImageView. bind finds that ImageView by
 * id, casts the root, and throws NullPointerException naming the id when it is absent. Both
 * inflate overloads end in bind.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ItemAiSteacherHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvTeacherHead;

  private ItemAiSteacherHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvTeacherHead) {
    this.rootView = rootView;
    this.mIvTeacherHead = mIvTeacherHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSteacherHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSteacherHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ai_steacher_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSteacherHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required id, so the error path can only ever report this name.
      id = R.id.mIvTeacherHead;
      ImageView mIvTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (mIvTeacherHead == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemAiSteacherHeadBinding((LinearLayout) rootView, mIvTeacherHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
