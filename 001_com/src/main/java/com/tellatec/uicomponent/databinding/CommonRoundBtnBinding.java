package com.tellatec.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.uicomponent.R;

/**
 * Binding of common_round_btn, the round bottom button that the plan screens include: a frame
 * holding the button text view commonRoundBtn.
 */
public final class CommonRoundBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commonRoundBtn;

  private CommonRoundBtnBinding(@NonNull FrameLayout rootView, @NonNull TextView commonRoundBtn) {
    this.rootView = rootView;
    this.commonRoundBtn = commonRoundBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRoundBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRoundBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_round_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRoundBtnBinding bind(@NonNull View rootView) {
    int id = R.id.common_round_btn;
    TextView commonRoundBtn = ViewBindings.findChildViewById(rootView, id);
    if (commonRoundBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CommonRoundBtnBinding((FrameLayout) rootView, commonRoundBtn);
  }
}
