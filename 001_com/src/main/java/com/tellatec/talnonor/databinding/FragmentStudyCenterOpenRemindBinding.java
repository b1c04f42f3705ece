/*
 * Binds the fragment_study_center_open_remind layout, a FrameLayout root holding one required
 * TextView: inflate creates the tree, and bind looks up that child and throws a
 * NullPointerException with its resource name if it is absent.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R$id;
import com.tellatec.talnonor.R$layout;

public final class FragmentStudyCenterOpenRemindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivStudyCenterOpenRemindIcon;

  private FragmentStudyCenterOpenRemindBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ivStudyCenterOpenRemindIcon) {
    this.rootView = rootView;
    this.ivStudyCenterOpenRemindIcon = ivStudyCenterOpenRemindIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCenterOpenRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCenterOpenRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching by hand below means bind sees this layout's root, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R$layout.fragment_study_center_open_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCenterOpenRemindBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the check and the throw sit inline.
    int id = R$id.iv_study_center_open_remind_icon;
    TextView ivStudyCenterOpenRemindIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivStudyCenterOpenRemindIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentStudyCenterOpenRemindBinding((FrameLayout) rootView,
        ivStudyCenterOpenRemindIcon);
  }
}
