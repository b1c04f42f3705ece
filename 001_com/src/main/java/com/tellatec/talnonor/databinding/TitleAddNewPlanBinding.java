/*
 * Wraps the title_add_new_plan layout, whose root must be a LinearLayout, and exposes only that
 * root. Both inflate overloads end in bind, which rejects null and casts.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.talnonor.R;

public final class TitleAddNewPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TitleAddNewPlanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleAddNewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleAddNewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params. attachToParent true
    // then adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_add_new_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleAddNewPlanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout; null was already
    // rejected above.
    LinearLayout linearLayout = (LinearLayout) rootView;
    return new TitleAddNewPlanBinding(linearLayout);
  }
}
