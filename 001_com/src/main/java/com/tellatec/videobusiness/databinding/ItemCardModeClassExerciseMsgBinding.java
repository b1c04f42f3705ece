/*
 * Binds a layout with a FrameLayout root and three required children: an ImageView, a
 * RelativeLayout and a TextView. bind looks them up in that order, so when more than one is
 * missing the exception names the first. Only after all three are found does it cast the root and
 * call the private constructor.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ItemCardModeClassExerciseMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mIvOptionType;

  @NonNull
  public final RelativeLayout mRelativeLayout;

  @NonNull
  public final TextView mTvOptionView;

  private ItemCardModeClassExerciseMsgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mIvOptionType, @NonNull RelativeLayout mRelativeLayout,
      @NonNull TextView mTvOptionView) {
    this.rootView = rootView;
    this.mIvOptionType = mIvOptionType;
    this.mRelativeLayout = mRelativeLayout;
    this.mTvOptionView = mTvOptionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardModeClassExerciseMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardModeClassExerciseMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced false. The root joins parent below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_card_mode_class_exercise_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardModeClassExerciseMsgBinding bind(@NonNull View rootView) {
    // Records which lookup is running, so the error path after the labeled block names the failing
    // view. For example, it holds mRelativeLayout when the image view is found and this lookup
    // returns null.
    int id;
    missingId: {
      id = R.id.mIvOptionType;
      ImageView mIvOptionType = ViewBindings.findChildViewById(rootView, id);
      if (mIvOptionType == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout;
      RelativeLayout mRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout == null) {
        break missingId;
      }

      id = R.id.mTvOptionView;
      TextView mTvOptionView = ViewBindings.findChildViewById(rootView, id);
      if (mTvOptionView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root class gives ClassCastException.
      return new ItemCardModeClassExerciseMsgBinding((FrameLayout) rootView, mIvOptionType,
          mRelativeLayout, mTvOptionView);
    }
    // The resource name of the failing id goes into the message, so a missing view shows up by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
