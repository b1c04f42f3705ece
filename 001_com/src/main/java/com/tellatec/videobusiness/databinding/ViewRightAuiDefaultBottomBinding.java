/*
 * Holds typed references to six child views of the view_right_aui_default_bottom layout and to its
 * RelativeLayout root. inflate creates that layout and passes its root to bind. bind resolves
 * mAiuInput, mTvEdittext, both slide guide images, mView and mViewCursor in that order, and builds
 * the object only when all six are present. The fields are final, so a binding always reflects the
 * view tree it was made from.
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

public final class ViewRightAuiDefaultBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mAiuInput;

  @NonNull
  public final TextView mTvEdittext;

  @NonNull
  public final ImageView mTvSlideGuide1;

  @NonNull
  public final ImageView mTvSlideGuide2;

  @NonNull
  public final View mView;

  @NonNull
  public final View mViewCursor;

  private ViewRightAuiDefaultBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mAiuInput, @NonNull TextView mTvEdittext,
      @NonNull ImageView mTvSlideGuide1, @NonNull ImageView mTvSlideGuide2, @NonNull View mView,
      @NonNull View mViewCursor) {
    this.rootView = rootView;
    this.mAiuInput = mAiuInput;
    this.mTvEdittext = mTvEdittext;
    this.mTvSlideGuide1 = mTvSlideGuide1;
    this.mTvSlideGuide2 = mTvSlideGuide2;
    this.mView = mView;
    this.mViewCursor = mViewCursor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params from the root's layout_ attributes are not
   * applied, and the caller attaches the returned root itself.
   */
  @NonNull
  public static ViewRightAuiDefaultBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRightAuiDefaultBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_right_aui_default_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRightAuiDefaultBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mAiuInput;
      RelativeLayout mAiuInput = ViewBindings.findChildViewById(rootView, id);
      if (mAiuInput == null) {
        break missingId;
      }

      id = R.id.mTvEdittext;
      TextView mTvEdittext = ViewBindings.findChildViewById(rootView, id);
      if (mTvEdittext == null) {
        break missingId;
      }

      id = R.id.mTvSlideGuide1;
      ImageView mTvSlideGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvSlideGuide1 == null) {
        break missingId;
      }

      id = R.id.mTvSlideGuide2;
      ImageView mTvSlideGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvSlideGuide2 == null) {
        break missingId;
      }

      id = R.id.mView;
      // mView and mViewCursor are typed as plain View, so a view of any class with these ids is
      // accepted; only its absence stops the binding.
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mViewCursor;
      View mViewCursor = ViewBindings.findChildViewById(rootView, id);
      if (mViewCursor == null) {
        break missingId;
      }

      return new ViewRightAuiDefaultBottomBinding((RelativeLayout) rootView, mAiuInput,
          mTvEdittext, mTvSlideGuide1, mTvSlideGuide2, mView, mViewCursor);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
