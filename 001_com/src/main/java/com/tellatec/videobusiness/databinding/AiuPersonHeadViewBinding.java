/*
 * Wraps a view inflated from the aiu_person_head_view layout and holds typed references to its
 * count icon, its count text and its person-head container. Callers get an instance from one of
 * the inflate overloads or from bind on an existing view, and the wrapper's getRoot returns the
 * RelativeLayout at the top.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class AiuPersonHeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mCountIcon;

  @NonNull
  public final TextView mCountText;

  @NonNull
  public final LinearLayout mPersonHeadView;

  @NonNull
  public final RelativeLayout topPersonListLayout;

  private AiuPersonHeadViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mCountIcon,
      @NonNull TextView mCountText, @NonNull LinearLayout mPersonHeadView,
      @NonNull RelativeLayout topPersonListLayout) {
    this.rootView = rootView;
    this.mCountIcon = mCountIcon;
    this.mCountText = mCountText;
    this.mPersonHeadView = mPersonHeadView;
    this.topPersonListLayout = topPersonListLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static AiuPersonHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiuPersonHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is done by hand
    // below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.aiu_person_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiuPersonHeadViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.mCountIcon;
      ImageView mCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (mCountIcon == null) {
        break missingId;
      }

      id = R.id.mCountText;
      TextView mCountText = ViewBindings.findChildViewById(rootView, id);
      if (mCountText == null) {
        break missingId;
      }

      id = R.id.mPersonHeadView;
      LinearLayout mPersonHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mPersonHeadView == null) {
        break missingId;
      }

      // The root view itself is this field, so the root must be a RelativeLayout or these casts
      // throw ClassCastException.
      RelativeLayout topPersonListLayout = (RelativeLayout) rootView;

      return new AiuPersonHeadViewBinding((RelativeLayout) rootView, mCountIcon, mCountText,
          mPersonHeadView, topPersonListLayout);
    }
    // A missing view ends here, after the labelled block, with its resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
